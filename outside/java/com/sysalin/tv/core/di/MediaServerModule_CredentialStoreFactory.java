/*
 * Wraps a ServerRepository as a ProfileScopedCredentialStore: get() resolves the repository from
 * its provider and passes it to credentialStore, which calls
 * MediaServerModule.INSTANCE.credentialStore. No result is kept, so each get() resolves a
 * repository and asks the module again.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.core.profile.ProfileScopedCredentialStore;
import com.sysalin.tv.data.mediaserver.ServerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Presents ServerRepository as a ProfileScopedCredentialStore.
 * MdbListModule_CredentialStoreFactory supplies the same type, so the component needs a qualifier
 * or multibinding to tell them apart.
 */
public final class MediaServerModule_CredentialStoreFactory implements Provider<ProfileScopedCredentialStore> {
  private final Provider<ServerRepository> repositoryProvider;

  private MediaServerModule_CredentialStoreFactory(Provider<ServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileScopedCredentialStore get() {
    return credentialStore(repositoryProvider.get());
  }

  public static MediaServerModule_CredentialStoreFactory create(
      Provider<ServerRepository> repositoryProvider) {
    return new MediaServerModule_CredentialStoreFactory(repositoryProvider);
  }

  public static ProfileScopedCredentialStore credentialStore(ServerRepository repository) {
    ProfileScopedCredentialStore store = MediaServerModule.INSTANCE.credentialStore(repository);
    // A null from the module throws a NullPointerException here, so callers of get() and
    // credentialStore never receive null.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
