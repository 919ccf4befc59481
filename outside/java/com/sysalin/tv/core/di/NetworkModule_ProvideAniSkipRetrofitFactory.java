/*
 * Builds the Retrofit instance used for AniSkip from an OkHttpClient and a Moshi instance. get()
 * resolves the client provider before the Moshi provider and passes both to
 * NetworkModule.INSTANCE.provideAniSkipRetrofit, whose result is checked for null.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAniSkipRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideAniSkipRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideAniSkipRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideAniSkipRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideAniSkipRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  /**
   * Static, so code that already holds a client and a Moshi can build the same Retrofit without a
   * factory. No instance is cached, so repeated calls reach the module each time.
   */
  public static Retrofit provideAniSkipRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideAniSkipRetrofit(okHttpClient, moshi);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
