/*
 * Turns a Retrofit instance into the AddonApi interface by passing it to
 * NetworkModule.INSTANCE.provideAddonApi. get() resolves the Retrofit provider on every call, and
 * the static method throws if the module returns null.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.AddonApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAddonApiFactory implements Provider<AddonApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAddonApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddonApi get() {
    return provideAddonApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAddonApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAddonApiFactory(retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can call this directly and get the same null check as
   * get().
   */
  public static AddonApi provideAddonApi(Retrofit retrofit) {
    AddonApi api = NetworkModule.INSTANCE.provideAddonApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
