/*
 * Exposes the AnimeSkipApi interface by giving a Retrofit instance to
 * NetworkModule.INSTANCE.provideAnimeSkipApi; the Retrofit provider is resolved on each get()
 * call.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.AnimeSkipApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAnimeSkipApiFactory implements Provider<AnimeSkipApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAnimeSkipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnimeSkipApi get() {
    return provideAnimeSkipApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnimeSkipApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnimeSkipApiFactory(retrofitProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
   * so a missing API fails at this point.
   */
  public static AnimeSkipApi provideAnimeSkipApi(Retrofit retrofit) {
    AnimeSkipApi api = NetworkModule.INSTANCE.provideAnimeSkipApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
