/*
 * Builds MemberAccessRemoteDataSource objects around a Supabase Postgrest client taken from the
 * injected provider. create() captures the provider, and each get() resolves it and returns a new
 * data source through newInstance(), which can also be called with a client directly.
 */
package com.sysalin.tv.data.remote.supabase;

import dagger.internal.Provider;

import io.github.jan.supabase.postgrest.Postgrest;

public final class MemberAccessRemoteDataSource_Factory implements Provider<MemberAccessRemoteDataSource> {
    private final Provider postgrestProvider;

    private MemberAccessRemoteDataSource_Factory(Provider postgrestProvider) {
        this.postgrestProvider = postgrestProvider;
    }

    public static MemberAccessRemoteDataSource_Factory create(Provider postgrestProvider) {
        return new MemberAccessRemoteDataSource_Factory(postgrestProvider);
    }

    public static MemberAccessRemoteDataSource newInstance(Postgrest postgrest) {
        return new MemberAccessRemoteDataSource(postgrest);
    }

    @Override
    public MemberAccessRemoteDataSource get() {
        return newInstance((Postgrest) this.postgrestProvider.get());
    }
}
