/*
 * Supplies PlaybackIssueReportApi by giving NetworkModule.INSTANCE.providePlaybackIssueReportApi
 * the Retrofit produced by the provider handed to create. Which Retrofit that is depends on how
 * create was called.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.PlaybackIssueReportApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlaybackIssueReportApiFactory implements Provider<PlaybackIssueReportApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePlaybackIssueReportApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaybackIssueReportApi get() {
    // Each call resolves the Retrofit and calls the module again, without caching.
    return providePlaybackIssueReportApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePlaybackIssueReportApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlaybackIssueReportApiFactory(retrofitProvider);
  }

  public static PlaybackIssueReportApi providePlaybackIssueReportApi(Retrofit retrofit) {
    PlaybackIssueReportApi api = NetworkModule.INSTANCE.providePlaybackIssueReportApi(retrofit);
    // A null api from the module becomes an exception here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
