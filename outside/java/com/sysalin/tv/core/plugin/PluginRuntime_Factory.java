/*
 * Supplies PluginRuntime objects that need no dependencies; create() hands out one shared factory
 * held in InstanceHolder, while get() and newInstance() construct a new PluginRuntime on every
 * call.
 */
package com.sysalin.tv.core.plugin;

import dagger.internal.Provider;

public final class PluginRuntime_Factory implements Provider<PluginRuntime> {
    public static PluginRuntime_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PluginRuntime newInstance() {
        return new PluginRuntime();
    }

    @Override
    public PluginRuntime get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        static final PluginRuntime_Factory INSTANCE = new PluginRuntime_Factory();

        private InstanceHolder() {}
    }
}
