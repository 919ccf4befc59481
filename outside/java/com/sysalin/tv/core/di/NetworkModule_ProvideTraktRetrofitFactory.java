/*
 * Builds the Trakt-bound Retrofit from an OkHttpClient and a Moshi taken from two providers,
 * passing them to NetworkModule.INSTANCE.provideTraktRetrofit. Which OkHttpClient arrives depends
 * on the provider given to create; the factory itself does not choose between a base client and
 * the Trakt-specific one.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideTraktRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideTraktRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // OkHttpClient resolves before Moshi on each call. Nothing is memoized, so every get() runs
    // the module method again.
    return provideTraktRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  // Returns a new factory on each call; neither provider is invoked until get().
  public static NetworkModule_ProvideTraktRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideTraktRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideTraktRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideTraktRetrofit(okHttpClient, moshi);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
