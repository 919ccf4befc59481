/*
 * Exposes the AniSkipApi by handing a Retrofit instance to
 * NetworkModule.INSTANCE.provideAniSkipApi. Each get() resolves the Retrofit provider again, and
 * the result must be non-null.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.AniSkipApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAniSkipApiFactory implements Provider<AniSkipApi> {
  /**
   * Which Retrofit this provider yields is decided by whoever calls create(); this class accepts
   * any Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAniSkipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AniSkipApi get() {
    return provideAniSkipApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAniSkipApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAniSkipApiFactory(retrofitProvider);
  }

  public static AniSkipApi provideAniSkipApi(Retrofit retrofit) {
    AniSkipApi api = NetworkModule.INSTANCE.provideAniSkipApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
