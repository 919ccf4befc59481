/*
 * Builds the Retrofit bound for TMDB from two providers, an OkHttpClient and a Moshi, by passing
 * them to NetworkModule.INSTANCE.provideTmdbRetrofit. create wires the providers in through the
 * private constructor, and get() resolves both on each call. The static method can also be used
 * directly with ready arguments.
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
public final class NetworkModule_ProvideTmdbRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideTmdbRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Called fresh on each get(): OkHttpClient is resolved first, then Moshi, and nothing is
    // memoized between calls.
    return provideTmdbRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  // Each call returns a new factory.
  public static NetworkModule_ProvideTmdbRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideTmdbRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideTmdbRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideTmdbRetrofit(okHttpClient, moshi);
    // A null Retrofit from the module ends here with a NullPointerException, so injection sites
    // never see null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
