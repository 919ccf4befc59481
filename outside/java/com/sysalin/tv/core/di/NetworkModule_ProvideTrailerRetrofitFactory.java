/*
 * Builds the Retrofit bound for trailers by resolving an OkHttpClient and a Moshi from providers
 * and passing them to NetworkModule.INSTANCE.provideTrailerRetrofit. create sets up the factory
 * through a private constructor, and get() repeats the full build on each call. The static method
 * can also be called directly with ready arguments.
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
public final class NetworkModule_ProvideTrailerRetrofitFactory implements Provider<Retrofit> {
  // Both provider fields are final and set only by the constructor.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideTrailerRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // OkHttpClient is requested before Moshi on every call. This factory caches neither the inputs
    // nor the built Retrofit.
    return provideTrailerRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideTrailerRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideTrailerRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideTrailerRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideTrailerRetrofit(okHttpClient, moshi);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
