/*
 * Creates a TorboxApi from a Retrofit taken from an injected provider, delegating to
 * NetworkModule.INSTANCE.provideTorboxApi. get() queries the provider afresh on every call, and
 * the result is checked for null before it is returned.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.TorboxApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "nullness:initialization.field.uninitialized",
    "deprecation"
})
public final class NetworkModule_ProvideTorboxApiFactory implements Provider<TorboxApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTorboxApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TorboxApi get() {
    return provideTorboxApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTorboxApiFactory create(Provider<Retrofit> retrofitProvider) {
    // A new factory per call; the provider is only stored here.
    return new NetworkModule_ProvideTorboxApiFactory(retrofitProvider);
  }

  // Static, so it can be used with an existing Retrofit without a factory.
  public static TorboxApi provideTorboxApi(Retrofit retrofit) {
    TorboxApi api = NetworkModule.INSTANCE.provideTorboxApi(retrofit);
    // Throws a NullPointerException on a null module result.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
