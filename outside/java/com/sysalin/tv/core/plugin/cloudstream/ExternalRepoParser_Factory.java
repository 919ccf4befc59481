package com.sysalin.tv.core.plugin.cloudstream;

import com.squareup.moshi.Moshi;

import unnamed.i78;

public final class ExternalRepoParser_Factory implements i78 {
    private final i78 moshiProvider;

    private ExternalRepoParser_Factory(i78 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static ExternalRepoParser_Factory create(i78 moshiProvider) {
        return new ExternalRepoParser_Factory(moshiProvider);
    }

    public static ExternalRepoParser newInstance(Moshi moshi) {
        return new ExternalRepoParser(moshi);
    }

    @Override
    public ExternalRepoParser get() {
        // Moshi is fetched on every call, so whether parsers share one Moshi instance is decided
        // by that provider's binding.
        return newInstance((Moshi) this.moshiProvider.get());
    }
}
