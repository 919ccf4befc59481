/*
 * Builds MembershipOverviewRemoteDataSource objects around a Supabase Postgrest client. create()
 * captures the provider, and get() resolves the client on each call and constructs a new data
 * source via newInstance(), so several data sources share a client only if the provider returns
 * the same one.
 */
package com.sysalin.tv.data.remote.supabase;

import dagger.internal.Provider;

import io.github.jan.supabase.postgrest.Postgrest;

public final class MembershipOverviewRemoteDataSource_Factory implements Provider<MembershipOverviewRemoteDataSource> {
    private final Provider postgrestProvider;

    private MembershipOverviewRemoteDataSource_Factory(Provider postgrestProvider) {
        this.postgrestProvider = postgrestProvider;
    }

    public static MembershipOverviewRemoteDataSource_Factory create(Provider postgrestProvider) {
        return new MembershipOverviewRemoteDataSource_Factory(postgrestProvider);
    }

    public static MembershipOverviewRemoteDataSource newInstance(Postgrest postgrest) {
        return new MembershipOverviewRemoteDataSource(postgrest);
    }

    @Override
    public MembershipOverviewRemoteDataSource get() {
        return newInstance((Postgrest) this.postgrestProvider.get());
    }
}
