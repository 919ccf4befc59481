/*
 * Produces the Retrofit for the RealDebrid binding. create captures the OkHttpClient and Moshi
 * providers, and get resolves both and passes them to
 * NetworkModule.INSTANCE.provideRealDebridRetrofit.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRealDebridRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideRealDebridRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is resolved before Moshi. A failure in
    // the client provider skips the Moshi provider, and nothing is cached between calls.
    return provideRealDebridRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideRealDebridRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRealDebridRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideRealDebridRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideRealDebridRetrofit(okHttpClient, moshi);
    // Throws if the module method returns null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
