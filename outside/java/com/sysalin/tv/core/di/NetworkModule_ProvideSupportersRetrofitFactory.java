/*
 * Builds a separately bound supporters Retrofit: get() takes an OkHttpClient and a Moshi from its
 * providers on each call and passes them to NetworkModule.INSTANCE.provideSupportersRetrofit. The
 * static method does the same with arguments supplied directly and refuses a null result. Any
 * settings that set this Retrofit apart live in the module method.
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
public final class NetworkModule_ProvideSupportersRetrofitFactory implements Provider<Retrofit> {
  // Both provider fields are fixed in the constructor, and because the constructor is private,
  // create is the only way to build the factory.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideSupportersRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // OkHttpClient is fetched before Moshi on each call. If the first provider throws, the second
    // is never asked.
    return provideSupportersRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideSupportersRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideSupportersRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideSupportersRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideSupportersRetrofit(okHttpClient, moshi);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
