/*
 * Builds the MdbListAuthRepository that Dagger hands out from an HTTP client, the MdbList
 * configuration and the auth store. The three providers are held unresolved until get() runs, and
 * get() then delegates to the static auth() path.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.mdblist.MdbListAuthRepository;
import com.sysalin.tv.data.mdblist.MdbListAuthStore;
import com.sysalin.tv.data.mdblist.MdbListConfiguration;
import com.sysalin.tv.data.mdblist.MdbListHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MdbListModule_AuthFactory implements Provider<MdbListAuthRepository> {
  private final Provider<MdbListHttpClient> httpProvider;

  private final Provider<MdbListConfiguration> configurationProvider;

  private final Provider<MdbListAuthStore> storeProvider;

  private MdbListModule_AuthFactory(Provider<MdbListHttpClient> httpProvider,
      Provider<MdbListConfiguration> configurationProvider,
      Provider<MdbListAuthStore> storeProvider) {
    this.httpProvider = httpProvider;
    this.configurationProvider = configurationProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MdbListAuthRepository get() {
    // Each call resolves all three providers in argument order and asks the module for a
    // repository again; no instance is kept in this factory.
    return auth(httpProvider.get(), configurationProvider.get(), storeProvider.get());
  }

  public static MdbListModule_AuthFactory create(Provider<MdbListHttpClient> httpProvider,
      Provider<MdbListConfiguration> configurationProvider,
      Provider<MdbListAuthStore> storeProvider) {
    // The constructor is private, so create() is the only way to obtain this factory.
    return new MdbListModule_AuthFactory(httpProvider, configurationProvider, storeProvider);
  }

  /**
   * Entry point for callers that already hold the three dependencies. get() also routes through
   * here, so both paths go through the same Preconditions.checkNotNullFromProvides step.
   */
  public static MdbListAuthRepository auth(MdbListHttpClient http,
      MdbListConfiguration configuration, MdbListAuthStore store) {
    MdbListAuthRepository repository = MdbListModule.INSTANCE.auth(http, configuration, store);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
