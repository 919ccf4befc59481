/*
 * Wraps NetworkModule.INSTANCE.provideTrailerApi so a TrailerApi can be injected. get() fetches a
 * Retrofit from the stored provider on every call, and the static method builds the API from it,
 * refusing a null result.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.TrailerApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "nullness:initialization.field.uninitialized",
    "deprecation"
})
public final class NetworkModule_ProvideTrailerApiFactory implements Provider<TrailerApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTrailerApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrailerApi get() {
    return provideTrailerApi(retrofitProvider.get());
  }

  // Returns a new factory each time; the provider is not called until get().
  public static NetworkModule_ProvideTrailerApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTrailerApiFactory(retrofitProvider);
  }

  // Static entry point that needs no factory instance.
  public static TrailerApi provideTrailerApi(Retrofit retrofit) {
    TrailerApi api = NetworkModule.INSTANCE.provideTrailerApi(retrofit);
    // A null API from the module raises a NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
