/*
 * Adapts the MdbList auth store into a ProfileScopedCredentialStore by handing it to
 * MdbListModule.INSTANCE.credentialStore. get() resolves the store provider on each call, and the
 * static path rejects a null result.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.core.profile.ProfileScopedCredentialStore;
import com.sysalin.tv.data.mdblist.MdbListAuthStore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MdbListModule_CredentialStoreFactory implements Provider<ProfileScopedCredentialStore> {
  private final Provider<MdbListAuthStore> storeProvider;

  private MdbListModule_CredentialStoreFactory(Provider<MdbListAuthStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ProfileScopedCredentialStore get() {
    return credentialStore(storeProvider.get());
  }

  public static MdbListModule_CredentialStoreFactory create(
      Provider<MdbListAuthStore> storeProvider) {
    return new MdbListModule_CredentialStoreFactory(storeProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
   * null, so callers never receive null from this method.
   */
  public static ProfileScopedCredentialStore credentialStore(MdbListAuthStore store) {
    ProfileScopedCredentialStore credentialStore = MdbListModule.INSTANCE.credentialStore(store);
    Preconditions.checkNotNullFromProvides(credentialStore);
    return credentialStore;
  }
}
