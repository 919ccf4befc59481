/*
 * Supplies an MdbListApiClient to Dagger by taking an HTTP client, an auth repository and an auth
 * store from three providers and passing them to MdbListModule.INSTANCE.api. Both get() and the
 * static api() end at the same module call and the same non-null check, so a null from the module
 * fails here rather than later.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.mdblist.MdbListApiClient;
import com.sysalin.tv.data.mdblist.MdbListAuthRepository;
import com.sysalin.tv.data.mdblist.MdbListAuthStore;
import com.sysalin.tv.data.mdblist.MdbListHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MdbListModule_ApiFactory implements Provider<MdbListApiClient> {
  private final Provider<MdbListHttpClient> httpProvider;

  private final Provider<MdbListAuthRepository> authProvider;

  private final Provider<MdbListAuthStore> storeProvider;

  private MdbListModule_ApiFactory(Provider<MdbListHttpClient> httpProvider,
      Provider<MdbListAuthRepository> authProvider, Provider<MdbListAuthStore> storeProvider) {
    this.httpProvider = httpProvider;
    this.authProvider = authProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MdbListApiClient get() {
    // Java evaluates the three get() calls left to right, so the HTTP client is resolved before
    // the auth repository and the store; nothing is cached, so each call reaches the module again.
    return api(httpProvider.get(), authProvider.get(), storeProvider.get());
  }

  public static MdbListModule_ApiFactory create(Provider<MdbListHttpClient> httpProvider,
      Provider<MdbListAuthRepository> authProvider, Provider<MdbListAuthStore> storeProvider) {
    return new MdbListModule_ApiFactory(httpProvider, authProvider, storeProvider);
  }

  public static MdbListApiClient api(MdbListHttpClient http, MdbListAuthRepository auth,
      MdbListAuthStore store) {
    MdbListApiClient client = MdbListModule.INSTANCE.api(http, auth, store);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
