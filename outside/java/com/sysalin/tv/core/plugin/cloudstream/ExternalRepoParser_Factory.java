/*
 * Builds ExternalRepoParser objects around a Moshi instance taken from the injected provider on
 * every get() call; newInstance() accepts a Moshi directly, and each call to either method returns
 * a new parser.
 */
package com.sysalin.tv.core.plugin.cloudstream;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class ExternalRepoParser_Factory implements Provider<ExternalRepoParser> {
    private final Provider moshiProvider;

    private ExternalRepoParser_Factory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static ExternalRepoParser_Factory create(Provider moshiProvider) {
        return new ExternalRepoParser_Factory(moshiProvider);
    }

    public static ExternalRepoParser newInstance(Moshi moshi) {
        return new ExternalRepoParser(moshi);
    }

    @Override
    public ExternalRepoParser get() {
        return newInstance((Moshi) this.moshiProvider.get());
    }
}
