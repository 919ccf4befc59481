/*
 * Provides ParentalGuideApi. create records the Retrofit provider, and get passes the Retrofit it
 * yields to NetworkModule.INSTANCE.provideParentalGuideApi.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.ParentalGuideApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideParentalGuideApiFactory implements Provider<ParentalGuideApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideParentalGuideApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParentalGuideApi get() {
    // The Retrofit is resolved again on each call, so each call goes through the module method
    // anew.
    return provideParentalGuideApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideParentalGuideApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideParentalGuideApiFactory(retrofitProvider);
  }

  public static ParentalGuideApi provideParentalGuideApi(Retrofit retrofit) {
    ParentalGuideApi api = NetworkModule.INSTANCE.provideParentalGuideApi(retrofit);
    // A null api from the module raises an exception here instead of reaching callers.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
