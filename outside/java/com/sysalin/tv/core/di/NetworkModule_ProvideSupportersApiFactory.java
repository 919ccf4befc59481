/*
 * Turns a Retrofit from an injected provider into a SupportersApi through
 * NetworkModule.INSTANCE.provideSupportersApi. get() asks the provider for a Retrofit on every
 * call, so the API is built from whatever Retrofit binding was passed to create.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.SupportersApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideSupportersApiFactory implements Provider<SupportersApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideSupportersApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportersApi get() {
    return provideSupportersApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSupportersApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Creates a new factory per call; the provider is stored here and not called until get() runs.
    return new NetworkModule_ProvideSupportersApiFactory(retrofitProvider);
  }

  // Static entry point usable with any Retrofit directly, without going through a provider.
  public static SupportersApi provideSupportersApi(Retrofit retrofit) {
    SupportersApi api = NetworkModule.INSTANCE.provideSupportersApi(retrofit);
    // Rejects a null API with a NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
