/*
 * Builds TorrentService objects from an Android Context and a TorrentSettings value, resolving
 * both providers on each get() call and forwarding them to newInstance(). TorrentSettings_Factory
 * also produces its settings from a Context, so both objects can be wired from the same context
 * provider.
 */
package com.sysalin.tv.core.torrent;

import android.content.Context;

import dagger.internal.Provider;

public final class TorrentService_Factory implements Provider<TorrentService> {
    private final Provider contextProvider;
    private final Provider torrentSettingsProvider;

    private TorrentService_Factory(Provider contextProvider, Provider torrentSettingsProvider) {
        this.contextProvider = contextProvider;
        this.torrentSettingsProvider = torrentSettingsProvider;
    }

    public static TorrentService_Factory create(Provider contextProvider, Provider torrentSettingsProvider) {
        return new TorrentService_Factory(contextProvider, torrentSettingsProvider);
    }

    public static TorrentService newInstance(Context context, TorrentSettings torrentSettings) {
        return new TorrentService(context, torrentSettings);
    }

    @Override
    public TorrentService get() {
        // The Context is fetched before the settings, and a new TorrentService is constructed on
        // every call.
        return newInstance(
                (Context) this.contextProvider.get(),
                (TorrentSettings) this.torrentSettingsProvider.get());
    }
}
