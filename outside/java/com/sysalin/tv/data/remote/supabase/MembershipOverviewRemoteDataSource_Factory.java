package com.sysalin.tv.data.remote.supabase;

import io.github.jan.supabase.postgrest.Postgrest;

import unnamed.i78;

public final class MembershipOverviewRemoteDataSource_Factory implements i78 {
    private final i78 postgrestProvider;

    private MembershipOverviewRemoteDataSource_Factory(i78 postgrestProvider) {
        this.postgrestProvider = postgrestProvider;
    }

    public static MembershipOverviewRemoteDataSource_Factory create(i78 postgrestProvider) {
        return new MembershipOverviewRemoteDataSource_Factory(postgrestProvider);
    }

    public static MembershipOverviewRemoteDataSource newInstance(Postgrest postgrest) {
        return new MembershipOverviewRemoteDataSource(postgrest);
    }

    @Override
    public MembershipOverviewRemoteDataSource get() {
        // No instance is kept between calls. Each get() wraps the provider's current Postgrest in
        // a new data source, and a wrong binding fails at this cast.
        return newInstance((Postgrest) this.postgrestProvider.get());
    }
}
