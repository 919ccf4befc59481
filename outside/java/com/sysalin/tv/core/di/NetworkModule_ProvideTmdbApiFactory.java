/*
 * Produces a TmdbApi by asking an injected provider for a Retrofit and passing it to
 * NetworkModule.INSTANCE.provideTmdbApi. create stores the provider, get() repeats the lookup on
 * every call, and a null API from the module is rejected.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.TmdbApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "nullness:initialization.field.uninitialized",
    "deprecation"
})
public final class NetworkModule_ProvideTmdbApiFactory implements Provider<TmdbApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTmdbApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TmdbApi get() {
    return provideTmdbApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTmdbApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTmdbApiFactory(retrofitProvider);
  }

  // Static entry point that needs no factory instance.
  public static TmdbApi provideTmdbApi(Retrofit retrofit) {
    TmdbApi api = NetworkModule.INSTANCE.provideTmdbApi(retrofit);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
