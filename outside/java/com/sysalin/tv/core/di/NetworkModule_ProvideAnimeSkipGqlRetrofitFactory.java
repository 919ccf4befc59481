/*
 * Builds the Retrofit instance returned by NetworkModule.provideAnimeSkipGqlRetrofit from an
 * OkHttpClient and a Moshi instance, both resolved from providers when get() runs. The static
 * method passes them to NetworkModule.INSTANCE and rejects a null result.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAnimeSkipGqlRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideAnimeSkipGqlRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Moshi because Java evaluates arguments left to right; if
    // either provider fails, no Retrofit is built.
    return provideAnimeSkipGqlRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideAnimeSkipGqlRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideAnimeSkipGqlRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideAnimeSkipGqlRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideAnimeSkipGqlRetrofit(okHttpClient, moshi);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
