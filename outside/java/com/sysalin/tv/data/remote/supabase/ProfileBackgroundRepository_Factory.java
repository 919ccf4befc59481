/*
 * Builds ProfileBackgroundRepository objects from a Supabase Postgrest client, a Supabase Storage
 * client, an lj5 value and an Android Context. create() captures the four providers, and get()
 * resolves them in field order before forwarding them to newInstance(), which invokes the
 * repository constructor. Its dependency list matches AvatarRepository_Factory, except that no
 * ServerConfiguration is passed.
 */
package com.sysalin.tv.data.remote.supabase;

import android.content.Context;

import dagger.internal.Provider;

import io.github.jan.supabase.postgrest.Postgrest;
import io.github.jan.supabase.storage.Storage;

import unnamed.lj5;

public final class ProfileBackgroundRepository_Factory implements Provider<ProfileBackgroundRepository> {
    private final Provider postgrestProvider;
    private final Provider storageProvider;
    private final Provider memberCatalogStorageProvider;
    private final Provider contextProvider;

    private ProfileBackgroundRepository_Factory(Provider postgrestProvider, Provider storageProvider, Provider memberCatalogStorageProvider, Provider contextProvider) {
        this.postgrestProvider = postgrestProvider;
        this.storageProvider = storageProvider;
        this.memberCatalogStorageProvider = memberCatalogStorageProvider;
        this.contextProvider = contextProvider;
    }

    public static ProfileBackgroundRepository_Factory create(Provider postgrestProvider, Provider storageProvider, Provider memberCatalogStorageProvider, Provider contextProvider) {
        return new ProfileBackgroundRepository_Factory(postgrestProvider, storageProvider, memberCatalogStorageProvider, contextProvider);
    }

    public static ProfileBackgroundRepository newInstance(Postgrest postgrest, Storage storage, lj5 memberCatalogStorage, Context context) {
        return new ProfileBackgroundRepository(postgrest, storage, memberCatalogStorage, context);
    }

    @Override
    public ProfileBackgroundRepository get() {
        // Each call queries all four providers and builds a new repository; a provider that yields
        // the wrong type fails at its cast with a ClassCastException.
        return newInstance(
                (Postgrest) this.postgrestProvider.get(),
                (Storage) this.storageProvider.get(),
                (lj5) this.memberCatalogStorageProvider.get(),
                (Context) this.contextProvider.get());
    }
}
