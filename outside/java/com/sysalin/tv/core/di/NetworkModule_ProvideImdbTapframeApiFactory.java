/*
 * Provides ImdbTapframeApi by taking a Retrofit from the provider given to create and passing it
 * to NetworkModule.INSTANCE.provideImdbTapframeApi, checking that the result is not null.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.ImdbTapframeApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideImdbTapframeApiFactory implements Provider<ImdbTapframeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideImdbTapframeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ImdbTapframeApi get() {
    return provideImdbTapframeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideImdbTapframeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideImdbTapframeApiFactory(retrofitProvider);
  }

  /**
   * Being static, this can be called with a Retrofit directly, without any Provider. The same null
   * check still applies and throws on a null api.
   */
  public static ImdbTapframeApi provideImdbTapframeApi(Retrofit retrofit) {
    ImdbTapframeApi api = NetworkModule.INSTANCE.provideImdbTapframeApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
