/*
 * Supplies the Retrofit bound for the series graph service: get() fetches an OkHttpClient and a
 * Moshi from its two providers and hands them to
 * NetworkModule.INSTANCE.provideSeriesGraphRetrofit. It is a separate binding from the plain
 * Retrofit factory, so any difference between the two is decided by the module method, not by this
 * class.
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
public final class NetworkModule_ProvideSeriesGraphRetrofitFactory implements Provider<Retrofit> {
  // Kept for the factory's lifetime: create passes it in and nothing reassigns it.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideSeriesGraphRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call, OkHttpClient first. If that provider throws, Moshi
    // is never requested.
    return provideSeriesGraphRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideSeriesGraphRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideSeriesGraphRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideSeriesGraphRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideSeriesGraphRetrofit(okHttpClient, moshi);
    // A null from the module method ends here as a NullPointerException rather than reaching an
    // injection site.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
