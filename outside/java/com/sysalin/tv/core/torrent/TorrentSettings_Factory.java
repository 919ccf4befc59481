package com.sysalin.tv.core.torrent;

import android.content.Context;

import unnamed.i78;

public final class TorrentSettings_Factory implements i78 {
    private final i78 contextProvider;

    private TorrentSettings_Factory(i78 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TorrentSettings_Factory create(i78 contextProvider) {
        return new TorrentSettings_Factory(contextProvider);
    }

    public static TorrentSettings newInstance(Context context) {
        return new TorrentSettings(context);
    }

    @Override
    public TorrentSettings get() {
        // Every call builds new settings from the provided Context. No instance is kept, so
        // repeated get() calls never return the same object.
        return newInstance((Context) this.contextProvider.get());
    }
}
