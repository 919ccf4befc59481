/*
 * Builds the Torbox-bound Retrofit: get() pulls an OkHttpClient and a Moshi from its two providers
 * and passes them to NetworkModule.INSTANCE.provideTorboxRetrofit. The static method is the one
 * place that calls the module, so get() and direct callers go through the same null check.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "nullness:initialization.field.uninitialized",
    "deprecation"
})
public final class NetworkModule_ProvideTorboxRetrofitFactory implements Provider<Retrofit> {
  // Stored once by the constructor and read on every get(); the factory keeps no built Retrofit.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideTorboxRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves OkHttpClient before Moshi. An exception from the first provider skips the
    // second, and no Retrofit is built.
    return provideTorboxRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideTorboxRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideTorboxRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideTorboxRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideTorboxRetrofit(okHttpClient, moshi);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
