/*
 * Assembles the ServerRepository from Android server persistence, a SyncClientIdentity and the
 * ProfileDataStore. get() resolves the three providers in that order and routes them through the
 * static repository() method, which delegates to MediaServerModule.INSTANCE and refuses a null
 * result. This factory delegates to MediaServerModule, while the other factories shown here
 * delegate to MdbListModule or NetworkModule.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.core.sync.SyncClientIdentity;
import com.sysalin.tv.data.local.ProfileDataStore;
import com.sysalin.tv.data.mediaserver.AndroidServerPersistence;
import com.sysalin.tv.data.mediaserver.ServerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaServerModule_RepositoryFactory implements Provider<ServerRepository> {
  private final Provider<AndroidServerPersistence> persistenceProvider;

  private final Provider<SyncClientIdentity> identityProvider;

  private final Provider<ProfileDataStore> profileDataStoreProvider;

  private MediaServerModule_RepositoryFactory(
      Provider<AndroidServerPersistence> persistenceProvider,
      Provider<SyncClientIdentity> identityProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    this.persistenceProvider = persistenceProvider;
    this.identityProvider = identityProvider;
    this.profileDataStoreProvider = profileDataStoreProvider;
  }

  @Override
  public ServerRepository get() {
    // Nothing is stored between calls, so each get() resolves all three providers again and
    // returns whatever instance the module yields.
    return repository(persistenceProvider.get(), identityProvider.get(), profileDataStoreProvider.get());
  }

  public static MediaServerModule_RepositoryFactory create(
      Provider<AndroidServerPersistence> persistenceProvider,
      Provider<SyncClientIdentity> identityProvider,
      Provider<ProfileDataStore> profileDataStoreProvider) {
    // The constructor is private; create() keeps the given providers as they are and does not
    // resolve them.
    return new MediaServerModule_RepositoryFactory(persistenceProvider, identityProvider, profileDataStoreProvider);
  }

  /**
   * Used by get() and by callers that already hold the dependencies, so both paths pass through
   * the same Preconditions.checkNotNullFromProvides step.
   */
  public static ServerRepository repository(AndroidServerPersistence persistence,
      SyncClientIdentity identity, ProfileDataStore profileDataStore) {
    ServerRepository repository = MediaServerModule.INSTANCE.repository(persistence, identity, profileDataStore);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
