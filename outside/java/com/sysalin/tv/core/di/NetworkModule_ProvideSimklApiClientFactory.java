/*
 * Builds a SimklApiClient from three injected inputs: an HTTP client, a SimklApiConfiguration and
 * a SimklAuthStorage. create stores the three providers, and get() resolves them on each call and
 * passes them to NetworkModule.INSTANCE.provideSimklApiClient. The static provide method can also
 * be called directly with ready values. The factory caches nothing, and a null client from the
 * module is rejected.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.simkl.SimklApiClient;
import com.sysalin.tv.data.simkl.SimklApiConfiguration;
import com.sysalin.tv.data.simkl.SimklAuthStorage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideSimklApiClientFactory implements Provider<SimklApiClient> {
  // The three provider fields are set once in the constructor and only read by get().
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SimklApiConfiguration> configurationProvider;

  private final Provider<SimklAuthStorage> storageProvider;

  private NetworkModule_ProvideSimklApiClientFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<SimklApiConfiguration> configurationProvider,
      Provider<SimklAuthStorage> storageProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.configurationProvider = configurationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SimklApiClient get() {
    // Arguments resolve in order: HTTP client, then configuration, then auth storage. A provider
    // that throws stops the chain before the later ones run, and no client is built.
    return provideSimklApiClient(okHttpClientProvider.get(), configurationProvider.get(), storageProvider.get());
  }

  // Returns a new factory on each call rather than a shared one.
  public static NetworkModule_ProvideSimklApiClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SimklApiConfiguration> configurationProvider,
      Provider<SimklAuthStorage> storageProvider) {
    return new NetworkModule_ProvideSimklApiClientFactory(okHttpClientProvider, configurationProvider, storageProvider);
  }

  public static SimklApiClient provideSimklApiClient(OkHttpClient okHttpClient,
      SimklApiConfiguration configuration, SimklAuthStorage storage) {
    SimklApiClient client = NetworkModule.INSTANCE.provideSimklApiClient(okHttpClient, configuration, storage);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
