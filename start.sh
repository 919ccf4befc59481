#!/bin/sh
# Starts the app (com.sysalin.tv.MainActivity) under Robolectric with the stand-ins of stubs/, plays
# the actions and writes the screenshots (host/com/sysalin/tv/Launcher.kt lists the options):
#   ./start.sh -Dscreen=tv -Dactions="shot:login.png" -Dout=target/screens
set -e
cd "$(dirname "$0")"
java tools/AndroidPrep.java deps
exec mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false "$@"
