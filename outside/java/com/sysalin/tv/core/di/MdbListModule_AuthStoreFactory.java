/*
 * Builds the MdbList auth store for dependency injection: get() pulls an
 * AndroidMdbListAuthPersistence and a ProfileDataStore from their providers, hands both to
 * MdbListModule.INSTANCE.authStore, and returns the non-null result. The factory holds only the
 * two providers and no built store, so each get() resolves both inputs and asks the module again.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.local.ProfileDataStore;
import com.sysalin.tv.data.mdblist.AndroidMdbListAuthPersistence;
import com.sysalin.tv.data.mdblist.MdbListAuthStore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the MdbListAuthStore that the api, auth, library, sync and credential-store factories
 * here all take. It uses nothing those factories produce, so it stays at the root of their graph.
 */
public final class MdbListModule_AuthStoreFactory implements Provider<MdbListAuthStore> {
  private final Provider<AndroidMdbListAuthPersistence> persistenceProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private MdbListModule_AuthStoreFactory(Provider<AndroidMdbListAuthPersistence> persistenceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    this.persistenceProvider = persistenceProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
  }

  @Override
  public MdbListAuthStore get() {
    // Java evaluates arguments left to right, so the persistence resolves before the profile data
    // store.
    return authStore(persistenceProvider.get(), profileDataStoreProvider.get());
  }

  public static MdbListModule_AuthStoreFactory create(
      Provider<AndroidMdbListAuthPersistence> persistenceProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    return new MdbListModule_AuthStoreFactory(persistenceProvider, profileDataStoreProvider);
  }

  public static MdbListAuthStore authStore(AndroidMdbListAuthPersistence persistence,
      ProfileDataStore profileDataStore) {
    MdbListAuthStore store = MdbListModule.INSTANCE.authStore(persistence, profileDataStore);
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injection site.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
