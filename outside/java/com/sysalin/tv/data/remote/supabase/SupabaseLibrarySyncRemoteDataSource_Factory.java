/*
 * Builds SupabaseLibrarySyncRemoteDataSource objects from an n40 value, a Supabase Postgrest
 * client and a SyncClientIdentity. create() stores the three providers, get() resolves them and
 * calls newInstance(), and newInstance() invokes the constructor, so each get() returns a new data
 * source. The n40 type is also passed to PluginManager_Factory, so both consumers receive the same
 * object only if their providers supply one shared instance.
 */
package com.sysalin.tv.data.remote.supabase;

import com.sysalin.tv.core.sync.SyncClientIdentity;

import dagger.internal.Provider;

import io.github.jan.supabase.postgrest.Postgrest;

import unnamed.n40;

public final class SupabaseLibrarySyncRemoteDataSource_Factory implements Provider<SupabaseLibrarySyncRemoteDataSource> {
    private final Provider authManagerProvider;
    private final Provider postgrestProvider;
    private final Provider syncClientIdentityProvider;

    private SupabaseLibrarySyncRemoteDataSource_Factory(Provider authManagerProvider, Provider postgrestProvider, Provider syncClientIdentityProvider) {
        this.authManagerProvider = authManagerProvider;
        this.postgrestProvider = postgrestProvider;
        this.syncClientIdentityProvider = syncClientIdentityProvider;
    }

    public static SupabaseLibrarySyncRemoteDataSource_Factory create(Provider authManagerProvider, Provider postgrestProvider, Provider syncClientIdentityProvider) {
        return new SupabaseLibrarySyncRemoteDataSource_Factory(authManagerProvider, postgrestProvider, syncClientIdentityProvider);
    }

    public static SupabaseLibrarySyncRemoteDataSource newInstance(n40 authManager, Postgrest postgrest, SyncClientIdentity syncClientIdentity) {
        return new SupabaseLibrarySyncRemoteDataSource(authManager, postgrest, syncClientIdentity);
    }

    @Override
    public SupabaseLibrarySyncRemoteDataSource get() {
        // The n40 provider is queried first, then Postgrest, then the sync identity, matching the
        // order of the constructor's parameters.
        return newInstance(
                (n40) this.authManagerProvider.get(),
                (Postgrest) this.postgrestProvider.get(),
                (SyncClientIdentity) this.syncClientIdentityProvider.get());
    }
}
