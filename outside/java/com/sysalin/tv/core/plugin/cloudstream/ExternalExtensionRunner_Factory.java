/*
 * Builds ExternalExtensionRunner objects that combine an ExternalExtensionLoader, an
 * ExternalExtractorRegistry and two further services of types cua and jua. create() captures the
 * four providers, and each get() resolves them in declaration order and passes the results to
 * newInstance(), which invokes the runner constructor. The loader built by
 * ExternalExtensionLoader_Factory also takes a registry, so the runner and its loader hold the
 * same registry only when their registry providers supply the same instance.
 */
package com.sysalin.tv.core.plugin.cloudstream;

import dagger.internal.Provider;

import unnamed.cua;
import unnamed.jua;

public final class ExternalExtensionRunner_Factory implements Provider<ExternalExtensionRunner> {
    private final Provider extensionLoaderProvider;
    private final Provider extractorRegistryProvider;
    private final Provider tmdbMetadataServiceProvider;
    private final Provider tmdbServiceProvider;

    private ExternalExtensionRunner_Factory(Provider extensionLoaderProvider, Provider extractorRegistryProvider, Provider tmdbMetadataServiceProvider, Provider tmdbServiceProvider) {
        this.extensionLoaderProvider = extensionLoaderProvider;
        this.extractorRegistryProvider = extractorRegistryProvider;
        this.tmdbMetadataServiceProvider = tmdbMetadataServiceProvider;
        this.tmdbServiceProvider = tmdbServiceProvider;
    }

    public static ExternalExtensionRunner_Factory create(Provider extensionLoaderProvider, Provider extractorRegistryProvider, Provider tmdbMetadataServiceProvider, Provider tmdbServiceProvider) {
        return new ExternalExtensionRunner_Factory(extensionLoaderProvider, extractorRegistryProvider, tmdbMetadataServiceProvider, tmdbServiceProvider);
    }

    public static ExternalExtensionRunner newInstance(ExternalExtensionLoader externalExtensionLoader, ExternalExtractorRegistry externalExtractorRegistry, cua tmdbMetadataService, jua tmdbService) {
        return new ExternalExtensionRunner(externalExtensionLoader, externalExtractorRegistry, tmdbMetadataService, tmdbService);
    }

    @Override
    public ExternalExtensionRunner get() {
        // If a provider's output does not match its cast type, a ClassCastException is thrown here
        // before the runner is constructed.
        return newInstance(
                (ExternalExtensionLoader) this.extensionLoaderProvider.get(),
                (ExternalExtractorRegistry) this.extractorRegistryProvider.get(),
                (cua) this.tmdbMetadataServiceProvider.get(),
                (jua) this.tmdbServiceProvider.get());
    }
}
