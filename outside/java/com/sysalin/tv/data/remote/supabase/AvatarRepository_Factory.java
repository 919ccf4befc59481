/*
 * Builds AvatarRepository objects from five dependencies: a Supabase Postgrest client, a Supabase
 * Storage client, a ServerConfiguration, an lj5 value and an Android Context. create() stores the
 * providers, and get() resolves them in field order and passes them to newInstance(), which calls
 * the AvatarRepository constructor; newInstance() also serves callers that already hold the
 * objects. Each get() yields a new repository, and whether the Postgrest and Storage clients are
 * shared with the other Supabase data sources depends on the providers supplied.
 */
package com.sysalin.tv.data.remote.supabase;

import android.content.Context;

import com.sysalin.tv.domain.model.ServerConfiguration;

import dagger.internal.Provider;

import io.github.jan.supabase.postgrest.Postgrest;
import io.github.jan.supabase.storage.Storage;

import unnamed.lj5;

public final class AvatarRepository_Factory implements Provider<AvatarRepository> {
    private final Provider postgrestProvider;
    private final Provider storageProvider;
    private final Provider serverConfigurationProvider;
    private final Provider memberCatalogStorageProvider;
    private final Provider contextProvider;

    private AvatarRepository_Factory(Provider postgrestProvider, Provider storageProvider, Provider serverConfigurationProvider, Provider memberCatalogStorageProvider, Provider contextProvider) {
        this.postgrestProvider = postgrestProvider;
        this.storageProvider = storageProvider;
        this.serverConfigurationProvider = serverConfigurationProvider;
        this.memberCatalogStorageProvider = memberCatalogStorageProvider;
        this.contextProvider = contextProvider;
    }

    public static AvatarRepository_Factory create(Provider postgrestProvider, Provider storageProvider, Provider serverConfigurationProvider, Provider memberCatalogStorageProvider, Provider contextProvider) {
        return new AvatarRepository_Factory(postgrestProvider, storageProvider, serverConfigurationProvider, memberCatalogStorageProvider, contextProvider);
    }

    public static AvatarRepository newInstance(Postgrest postgrest, Storage storage, ServerConfiguration serverConfiguration, lj5 memberCatalogStorage, Context context) {
        return new AvatarRepository(postgrest, storage, serverConfiguration, memberCatalogStorage, context);
    }

    @Override
    public AvatarRepository get() {
        // The argument order must follow the constructor: Postgrest, Storage, ServerConfiguration,
        // lj5, Context. Because the raw providers are cast here, a wrong type surfaces as a
        // ClassCastException.
        return newInstance(
                (Postgrest) this.postgrestProvider.get(),
                (Storage) this.storageProvider.get(),
                (ServerConfiguration) this.serverConfigurationProvider.get(),
                (lj5) this.memberCatalogStorageProvider.get(),
                (Context) this.contextProvider.get());
    }
}
