/*
 * Wires the MdbListLibraryService from four dependencies: the API client, the sync repository, the
 * auth store and the ProfileManager. get() resolves each provider and forwards the results to
 * MdbListModule.INSTANCE.library through the static library() method, which throws if the module
 * returns null. The providers are stored unresolved, so nothing they supply is built until a
 * service is requested.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.core.profile.ProfileManager;
import com.sysalin.tv.data.mdblist.MdbListApiClient;
import com.sysalin.tv.data.mdblist.MdbListAuthStore;
import com.sysalin.tv.data.mdblist.MdbListLibraryService;
import com.sysalin.tv.data.mdblist.MdbListSyncRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MdbListModule_LibraryFactory implements Provider<MdbListLibraryService> {
  private final Provider<MdbListApiClient> apiProvider;

  private final Provider<MdbListSyncRepository> syncProvider;

  private final Provider<MdbListAuthStore> authProvider;

  private final Provider<ProfileManager> profilesProvider;

  private MdbListModule_LibraryFactory(Provider<MdbListApiClient> apiProvider,
      Provider<MdbListSyncRepository> syncProvider, Provider<MdbListAuthStore> authProvider,
      Provider<ProfileManager> profilesProvider) {
    this.apiProvider = apiProvider;
    this.syncProvider = syncProvider;
    this.authProvider = authProvider;
    this.profilesProvider = profilesProvider;
  }

  @Override
  public MdbListLibraryService get() {
    // Arguments are evaluated left to right, so the API client is resolved first and the
    // ProfileManager last. If any provider throws, the later ones are not resolved and no service
    // is built.
    return library(apiProvider.get(), syncProvider.get(), authProvider.get(), profilesProvider.get());
  }

  public static MdbListModule_LibraryFactory create(Provider<MdbListApiClient> apiProvider,
      Provider<MdbListSyncRepository> syncProvider, Provider<MdbListAuthStore> authProvider,
      Provider<ProfileManager> profilesProvider) {
    return new MdbListModule_LibraryFactory(apiProvider, syncProvider, authProvider, profilesProvider);
  }

  public static MdbListLibraryService library(MdbListApiClient api, MdbListSyncRepository sync,
      MdbListAuthStore auth, ProfileManager profiles) {
    MdbListLibraryService service = MdbListModule.INSTANCE.library(api, sync, auth, profiles);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
