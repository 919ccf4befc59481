/*
 * Supplies the main OkHttpClient, built by NetworkModule.INSTANCE.provideOkHttpClient from an
 * Android Context taken from the provider passed to create.
 */
package com.sysalin.tv.core.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is requested on every call and passed to a fresh call of the module method;
    // nothing is cached here.
    return provideOkHttpClient(contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context) {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(context);
    // Throws if the module returns a null client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
