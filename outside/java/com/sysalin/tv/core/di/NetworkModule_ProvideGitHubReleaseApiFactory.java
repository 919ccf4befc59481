/*
 * Wraps NetworkModule.INSTANCE.provideGitHubReleaseApi as a Provider of GitHubReleaseApi. create
 * stores the Retrofit provider, and each get call pulls a Retrofit from it and passes it to the
 * static provide method, which rejects a null result.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.GitHubReleaseApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideGitHubReleaseApiFactory implements Provider<GitHubReleaseApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideGitHubReleaseApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GitHubReleaseApi get() {
    // Nothing is cached here, so every get call reaches the Retrofit provider and the module
    // method again.
    return provideGitHubReleaseApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGitHubReleaseApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGitHubReleaseApiFactory(retrofitProvider);
  }

  public static GitHubReleaseApi provideGitHubReleaseApi(Retrofit retrofit) {
    GitHubReleaseApi api = NetworkModule.INSTANCE.provideGitHubReleaseApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
