/*
 * Supplies RealDebridApi by handing the Retrofit obtained from the stored provider to
 * NetworkModule.INSTANCE.provideRealDebridApi.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.RealDebridApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRealDebridApiFactory implements Provider<RealDebridApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideRealDebridApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RealDebridApi get() {
    // Each call fetches a Retrofit and goes through the module method again; this class keeps no
    // instance.
    return provideRealDebridApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRealDebridApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRealDebridApiFactory(retrofitProvider);
  }

  public static RealDebridApi provideRealDebridApi(Retrofit retrofit) {
    RealDebridApi api = NetworkModule.INSTANCE.provideRealDebridApi(retrofit);
    // A null api from the module raises an exception instead of being returned.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
