/*
 * Yields the OkHttpClient that NetworkModule builds for addons from an Android Context and a base
 * OkHttpClient. Both inputs come from providers that are resolved on each get(), the Context
 * first, and the static method passes them to
 * NetworkModule.INSTANCE.provideAddonPermissiveOkHttpClient.
 */
package com.sysalin.tv.core.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAddonPermissiveOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideAddonPermissiveOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAddonPermissiveOkHttpClient(contextProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAddonPermissiveOkHttpClientFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAddonPermissiveOkHttpClientFactory(contextProvider, okHttpClientProvider);
  }

  public static OkHttpClient provideAddonPermissiveOkHttpClient(Context context,
      OkHttpClient okHttpClient) {
    OkHttpClient client = NetworkModule.INSTANCE.provideAddonPermissiveOkHttpClient(context, okHttpClient);
    // A null from the module is turned into a NullPointerException on the next line, before the
    // client reaches any injection site.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
