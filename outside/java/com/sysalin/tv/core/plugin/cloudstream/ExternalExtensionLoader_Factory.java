/*
 * Builds ExternalExtensionLoader objects from an Android Context and an ExternalExtractorRegistry,
 * each resolved from its provider when get() runs. create() wraps the two providers, and get()
 * resolves them and forwards them to newInstance(), which can also be used directly.
 */
package com.sysalin.tv.core.plugin.cloudstream;

import android.content.Context;

import dagger.internal.Provider;

public final class ExternalExtensionLoader_Factory implements Provider<ExternalExtensionLoader> {
    private final Provider contextProvider;
    private final Provider extractorRegistryProvider;

    private ExternalExtensionLoader_Factory(Provider contextProvider, Provider extractorRegistryProvider) {
        this.contextProvider = contextProvider;
        this.extractorRegistryProvider = extractorRegistryProvider;
    }

    public static ExternalExtensionLoader_Factory create(Provider contextProvider, Provider extractorRegistryProvider) {
        return new ExternalExtensionLoader_Factory(contextProvider, extractorRegistryProvider);
    }

    public static ExternalExtensionLoader newInstance(Context context, ExternalExtractorRegistry externalExtractorRegistry) {
        return new ExternalExtensionLoader(context, externalExtractorRegistry);
    }

    @Override
    public ExternalExtensionLoader get() {
        // The context provider is queried before the registry provider, and each call constructs a
        // new loader; whether loaders share one registry depends on how the registry provider is
        // scoped.
        return newInstance(
                (Context) this.contextProvider.get(),
                (ExternalExtractorRegistry) this.extractorRegistryProvider.get());
    }
}
