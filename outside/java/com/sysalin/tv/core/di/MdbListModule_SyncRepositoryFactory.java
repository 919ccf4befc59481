/*
 * Produces the MdbListSyncRepository from Android sync storage, the auth store, the API client and
 * the ProfileManager. The four providers are kept unresolved until get(), which resolves them and
 * hands them to MdbListModule.INSTANCE.syncRepository through the static syncRepository() method.
 * The non-null check in that method means a null from the module shows up as a
 * NullPointerException at injection time.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.core.profile.ProfileManager;
import com.sysalin.tv.data.mdblist.AndroidMdbListSyncStorage;
import com.sysalin.tv.data.mdblist.MdbListApiClient;
import com.sysalin.tv.data.mdblist.MdbListAuthStore;
import com.sysalin.tv.data.mdblist.MdbListSyncRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MdbListModule_SyncRepositoryFactory implements Provider<MdbListSyncRepository> {
  private final Provider<AndroidMdbListSyncStorage> storageProvider;

  private final Provider<MdbListAuthStore> authProvider;

  private final Provider<MdbListApiClient> apiProvider;

  private final Provider<ProfileManager> profilesProvider;

  private MdbListModule_SyncRepositoryFactory(Provider<AndroidMdbListSyncStorage> storageProvider,
      Provider<MdbListAuthStore> authProvider, Provider<MdbListApiClient> apiProvider,
      Provider<ProfileManager> profilesProvider) {
    this.storageProvider = storageProvider;
    this.authProvider = authProvider;
    this.apiProvider = apiProvider;
    this.profilesProvider = profilesProvider;
  }

  @Override
  public MdbListSyncRepository get() {
    // Storage is resolved first and the ProfileManager last, following Java's left-to-right
    // argument order; each call yields whatever the module returns, and this class caches nothing.
    return syncRepository(storageProvider.get(), authProvider.get(), apiProvider.get(), profilesProvider.get());
  }

  public static MdbListModule_SyncRepositoryFactory create(
      Provider<AndroidMdbListSyncStorage> storageProvider, Provider<MdbListAuthStore> authProvider,
      Provider<MdbListApiClient> apiProvider, Provider<ProfileManager> profilesProvider) {
    // This is the only way in, since the constructor is private.
    return new MdbListModule_SyncRepositoryFactory(storageProvider, authProvider, apiProvider, profilesProvider);
  }

  public static MdbListSyncRepository syncRepository(AndroidMdbListSyncStorage storage,
      MdbListAuthStore auth, MdbListApiClient api, ProfileManager profiles) {
    MdbListSyncRepository repository = MdbListModule.INSTANCE.syncRepository(storage, auth, api, profiles);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
