/*
 * Turns a Retrofit from an injected provider into a SeriesGraphApi through
 * NetworkModule.INSTANCE.provideSeriesGraphApi. create stores the provider, get() asks it for a
 * Retrofit on every call, and the static method rejects a null result.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.SeriesGraphApi;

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
public final class NetworkModule_ProvideSeriesGraphApiFactory implements Provider<SeriesGraphApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideSeriesGraphApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeriesGraphApi get() {
    return provideSeriesGraphApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSeriesGraphApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSeriesGraphApiFactory(retrofitProvider);
  }

  // Static, so it works with an existing Retrofit and needs no factory instance.
  public static SeriesGraphApi provideSeriesGraphApi(Retrofit retrofit) {
    SeriesGraphApi api = NetworkModule.INSTANCE.provideSeriesGraphApi(retrofit);
    // Throws a NullPointerException when the module returns null, so no null API reaches the
    // caller.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
