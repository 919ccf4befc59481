package com.sysalin.tv.data.remote.supabase;

import io.github.jan.supabase.postgrest.Postgrest;

import unnamed.i78;

public final class MemberAccessRemoteDataSource_Factory implements i78 {
    private final i78 postgrestProvider;

    private MemberAccessRemoteDataSource_Factory(i78 postgrestProvider) {
        this.postgrestProvider = postgrestProvider;
    }

    public static MemberAccessRemoteDataSource_Factory create(i78 postgrestProvider) {
        return new MemberAccessRemoteDataSource_Factory(postgrestProvider);
    }

    public static MemberAccessRemoteDataSource newInstance(Postgrest postgrest) {
        return new MemberAccessRemoteDataSource(postgrest);
    }

    @Override
    public MemberAccessRemoteDataSource get() {
        // Returns a new data source on every call, each holding whatever Postgrest the provider
        // returns. A mismatched binding throws ClassCastException here.
        return newInstance((Postgrest) this.postgrestProvider.get());
    }
}
