/*
 * Supplies the Retrofit for the ImdbTapframe binding. It combines an OkHttpClient and a Moshi
 * obtained from the providers stored at creation and delegates construction to
 * NetworkModule.INSTANCE.provideImdbTapframeRetrofit.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideImdbTapframeRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideImdbTapframeRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried afresh on each call, client first. Any sharing of the client or
    // Moshi comes from those providers, not from this class.
    return provideImdbTapframeRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideImdbTapframeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideImdbTapframeRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideImdbTapframeRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideImdbTapframeRetrofit(okHttpClient, moshi);
    // A null Retrofit from the module fails here with an exception.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
