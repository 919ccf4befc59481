/*
 * Builds PluginManager objects by pulling seven dependencies from injected providers and passing
 * them to the PluginManager constructor. create() stores the providers, get() resolves each one
 * and delegates to newInstance(), and newInstance() can also be called directly with ready-made
 * objects. The factory keeps no instance of its own, so every get() yields a fresh PluginManager,
 * and whether the dependencies are shared depends entirely on how the supplied providers are
 * scoped.
 */
package com.sysalin.tv.core.plugin;

import com.sysalin.tv.core.plugin.cloudstream.ExternalExtensionLoader;
import com.sysalin.tv.core.plugin.cloudstream.ExternalExtensionRunner;
import com.sysalin.tv.core.plugin.cloudstream.ExternalRepoParser;

import dagger.internal.Provider;

import unnamed.lr7;
import unnamed.n40;
import unnamed.ns7;

public final class PluginManager_Factory implements Provider<PluginManager> {
    /**
     * The fields use the raw Provider type, so the element type is checked only by the casts in
     * get(); a provider that hands back the wrong type fails there with a ClassCastException.
     */
    private final Provider dataStoreProvider;
    private final Provider runtimeProvider;
    private final Provider pluginSyncServiceProvider;
    private final Provider authManagerProvider;
    private final Provider externalRepoParserProvider;
    private final Provider externalExtensionLoaderProvider;
    private final Provider externalExtensionRunnerProvider;

    private PluginManager_Factory(Provider dataStoreProvider, Provider runtimeProvider, Provider pluginSyncServiceProvider, Provider authManagerProvider, Provider externalRepoParserProvider, Provider externalExtensionLoaderProvider, Provider externalExtensionRunnerProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.runtimeProvider = runtimeProvider;
        this.pluginSyncServiceProvider = pluginSyncServiceProvider;
        this.authManagerProvider = authManagerProvider;
        this.externalRepoParserProvider = externalRepoParserProvider;
        this.externalExtensionLoaderProvider = externalExtensionLoaderProvider;
        this.externalExtensionRunnerProvider = externalExtensionRunnerProvider;
    }

    /**
     * No null checks are made here; a null provider is stored as given and only fails when get()
     * dereferences it.
     */
    public static PluginManager_Factory create(Provider dataStoreProvider, Provider runtimeProvider, Provider pluginSyncServiceProvider, Provider authManagerProvider, Provider externalRepoParserProvider, Provider externalExtensionLoaderProvider, Provider externalExtensionRunnerProvider) {
        return new PluginManager_Factory(dataStoreProvider, runtimeProvider, pluginSyncServiceProvider, authManagerProvider, externalRepoParserProvider, externalExtensionLoaderProvider, externalExtensionRunnerProvider);
    }

    public static PluginManager newInstance(lr7 dataStore, PluginRuntime pluginRuntime, ns7 pluginSyncService, n40 authManager, ExternalRepoParser externalRepoParser, ExternalExtensionLoader externalExtensionLoader, ExternalExtensionRunner externalExtensionRunner) {
        return new PluginManager(dataStore, pluginRuntime, pluginSyncService, authManager, externalRepoParser, externalExtensionLoader, externalExtensionRunner);
    }

    @Override
    public PluginManager get() {
        // Java evaluates these arguments left to right, so the providers are queried in field
        // order, data store first and extension runner last, once each per call; the argument
        // order must match the PluginManager constructor parameters exactly.
        return newInstance(
                (lr7) this.dataStoreProvider.get(),
                (PluginRuntime) this.runtimeProvider.get(),
                (ns7) this.pluginSyncServiceProvider.get(),
                (n40) this.authManagerProvider.get(),
                (ExternalRepoParser) this.externalRepoParserProvider.get(),
                (ExternalExtensionLoader) this.externalExtensionLoaderProvider.get(),
                (ExternalExtensionRunner) this.externalExtensionRunnerProvider.get());
    }
}
