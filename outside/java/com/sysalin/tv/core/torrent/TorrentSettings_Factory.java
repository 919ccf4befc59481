/*
 * Builds TorrentSettings objects from an Android Context. create() wraps the context provider, and
 * get() resolves it and calls newInstance(). Every call constructs a new TorrentSettings, so any
 * shared settings state must come from scoping applied around this factory.
 */
package com.sysalin.tv.core.torrent;

import android.content.Context;

import dagger.internal.Provider;

public final class TorrentSettings_Factory implements Provider<TorrentSettings> {
    private final Provider contextProvider;

    private TorrentSettings_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TorrentSettings_Factory create(Provider contextProvider) {
        return new TorrentSettings_Factory(contextProvider);
    }

    public static TorrentSettings newInstance(Context context) {
        return new TorrentSettings(context);
    }

    @Override
    public TorrentSettings get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
