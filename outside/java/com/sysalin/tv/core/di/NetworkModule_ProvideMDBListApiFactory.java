/*
 * Supplies MDBListApi by passing a Retrofit from the stored provider to
 * NetworkModule.INSTANCE.provideMDBListApi.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.MDBListApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMDBListApiFactory implements Provider<MDBListApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideMDBListApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MDBListApi get() {
    // No caching happens here; each call resolves the Retrofit provider and invokes the module
    // method again.
    return provideMDBListApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMDBListApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMDBListApiFactory(retrofitProvider);
  }

  public static MDBListApi provideMDBListApi(Retrofit retrofit) {
    MDBListApi api = NetworkModule.INSTANCE.provideMDBListApi(retrofit);
    // A null api is rejected with an exception rather than returned.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
