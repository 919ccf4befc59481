/*
 * Produces a UniqueContributionsApi from a Retrofit taken from an injected provider, through
 * NetworkModule.INSTANCE.provideUniqueContributionsApi. create stores the provider, get() does a
 * fresh Retrofit lookup on each call, and the static method rejects a null API before returning
 * it.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.UniqueContributionsApi;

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
public final class NetworkModule_ProvideUniqueContributionsApiFactory implements Provider<UniqueContributionsApi> {
  // Set once by the constructor and read only inside get().
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideUniqueContributionsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UniqueContributionsApi get() {
    return provideUniqueContributionsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUniqueContributionsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUniqueContributionsApiFactory(retrofitProvider);
  }

  // Static entry point usable with any Retrofit directly, without a factory instance or provider.
  public static UniqueContributionsApi provideUniqueContributionsApi(Retrofit retrofit) {
    UniqueContributionsApi api = NetworkModule.INSTANCE.provideUniqueContributionsApi(retrofit);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
