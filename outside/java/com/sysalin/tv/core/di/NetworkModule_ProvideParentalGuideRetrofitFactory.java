/*
 * Creates the Retrofit for the parental guide binding through
 * NetworkModule.INSTANCE.provideParentalGuideRetrofit. It uses an OkHttpClient and a Moshi, both
 * taken from the providers stored by create.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideParentalGuideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideParentalGuideRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the client provider runs before the Moshi
    // provider; nothing is cached between calls.
    return provideParentalGuideRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideParentalGuideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideParentalGuideRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideParentalGuideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideParentalGuideRetrofit(okHttpClient, moshi);
    // Throws rather than returning a null Retrofit; callers of the static method directly get the
    // same check.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
