package com.sysalin.tv.core.iptv

/** The three kinds of an Xtream catalogue. */
enum class IptvKind { LIVE, MOVIE, SERIES }
