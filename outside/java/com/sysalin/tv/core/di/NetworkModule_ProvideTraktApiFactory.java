/*
 * Supplies a TraktApi by handing a Retrofit, taken from an injected provider, to
 * NetworkModule.INSTANCE.provideTraktApi. get() resolves the Retrofit anew on each call, and the
 * static method refuses a null API.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.TraktApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideTraktApiFactory implements Provider<TraktApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTraktApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TraktApi get() {
    return provideTraktApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTraktApiFactory create(Provider<Retrofit> retrofitProvider) {
    // Makes a new factory per call; it only stores the provider.
    return new NetworkModule_ProvideTraktApiFactory(retrofitProvider);
  }

  // Static, so it works with an existing Retrofit and needs no factory instance.
  public static TraktApi provideTraktApi(Retrofit retrofit) {
    TraktApi api = NetworkModule.INSTANCE.provideTraktApi(retrofit);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
