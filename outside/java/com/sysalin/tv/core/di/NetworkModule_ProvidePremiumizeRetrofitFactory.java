/*
 * Builds the Retrofit for the Premiumize binding. get resolves an OkHttpClient and a Moshi from
 * the providers stored by create and passes both to
 * NetworkModule.INSTANCE.providePremiumizeRetrofit.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePremiumizeRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvidePremiumizeRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is called first and the Moshi provider second on each call. Neither
    // result is cached, so sharing depends on those providers.
    return providePremiumizeRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvidePremiumizeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidePremiumizeRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit providePremiumizeRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.providePremiumizeRetrofit(okHttpClient, moshi);
    // Throws when the module returns a null Retrofit.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
