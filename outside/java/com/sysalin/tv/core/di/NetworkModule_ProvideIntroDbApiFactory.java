/*
 * Delegates creation of IntroDbApi to NetworkModule.INSTANCE.provideIntroDbApi, feeding it the
 * Retrofit obtained from the provider supplied to create.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.IntroDbApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideIntroDbApiFactory implements Provider<IntroDbApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideIntroDbApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntroDbApi get() {
    // Each call fetches a Retrofit and builds the api again through the module; no instance is
    // kept here.
    return provideIntroDbApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideIntroDbApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIntroDbApiFactory(retrofitProvider);
  }

  public static IntroDbApi provideIntroDbApi(Retrofit retrofit) {
    IntroDbApi api = NetworkModule.INSTANCE.provideIntroDbApi(retrofit);
    // Throws if the module method yields null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
