/*
 * Provides PremiumizeApi by passing the Retrofit from the stored provider to
 * NetworkModule.INSTANCE.providePremiumizeApi and refusing a null result.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.PremiumizeApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePremiumizeApiFactory implements Provider<PremiumizeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePremiumizeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PremiumizeApi get() {
    // Nothing is cached; every call resolves the Retrofit and invokes the module method again.
    return providePremiumizeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePremiumizeApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePremiumizeApiFactory(retrofitProvider);
  }

  public static PremiumizeApi providePremiumizeApi(Retrofit retrofit) {
    PremiumizeApi api = NetworkModule.INSTANCE.providePremiumizeApi(retrofit);
    // A null api is turned into an exception here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
