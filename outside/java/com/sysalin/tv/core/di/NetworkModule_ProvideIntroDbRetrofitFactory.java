/*
 * Produces the Retrofit for the IntroDb binding. create captures the OkHttpClient and Moshi
 * providers, and get resolves both and passes them to
 * NetworkModule.INSTANCE.provideIntroDbRetrofit, whose result must not be null.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideIntroDbRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideIntroDbRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Moshi because Java evaluates arguments left to right. A
    // failure in the client provider means the Moshi provider is never called.
    return provideIntroDbRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideIntroDbRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideIntroDbRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideIntroDbRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideIntroDbRetrofit(okHttpClient, moshi);
    // A null Retrofit raises an exception here rather than being returned.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
