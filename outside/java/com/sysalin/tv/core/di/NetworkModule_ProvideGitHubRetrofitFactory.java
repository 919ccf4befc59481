/*
 * Builds the Retrofit for the GitHub binding. get fetches an OkHttpClient and a Moshi from the two
 * stored providers and hands both to NetworkModule.INSTANCE.provideGitHubRetrofit.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGitHubRetrofitFactory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideGitHubRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is called before the Moshi
    // provider on every call. If the client provider throws, the Moshi provider is never reached,
    // and nothing is cached.
    return provideGitHubRetrofit(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideGitHubRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideGitHubRetrofitFactory(okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideGitHubRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideGitHubRetrofit(okHttpClient, moshi);
    // Throws when the module method returns null.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
