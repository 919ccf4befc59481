/*
 * Produces a Retrofit through NetworkModule.INSTANCE.providePlaybackReportsRetrofit. It feeds the
 * method the OkHttpClient and Moshi obtained from the providers that create captured.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlaybackReportsRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvidePlaybackReportsRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every call, client before Moshi because of left-to-right
    // argument evaluation; no result is kept.
    return providePlaybackReportsRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvidePlaybackReportsRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidePlaybackReportsRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  /**
   * This static entry lets the module method be used without providers while keeping the non-null
   * check.
   */
  public static Retrofit providePlaybackReportsRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.providePlaybackReportsRetrofit(okHttpClient, moshi);
    // Throws on a null Retrofit.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
