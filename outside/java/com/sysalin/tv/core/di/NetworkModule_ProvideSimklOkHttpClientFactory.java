/*
 * Supplies the Simkl OkHttpClient by calling NetworkModule.INSTANCE.provideSimklOkHttpClient with
 * no arguments. With no dependencies to hold, create returns one shared factory from the holder
 * class, and each get() calls the module again.
 */
package com.sysalin.tv.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideSimklOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideSimklOkHttpClient();
  }

  public static NetworkModule_ProvideSimklOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Takes no base client, unlike the Trakt client, so this client depends only on
  // NetworkModule.INSTANCE.
  public static OkHttpClient provideSimklOkHttpClient() {
    OkHttpClient client = NetworkModule.INSTANCE.provideSimklOkHttpClient();
    // A null client from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  // Same lazy holder as the other no-argument factories: INSTANCE is built once, on the first
  // create().
  public static final class InstanceHolder {
    static final NetworkModule_ProvideSimklOkHttpClientFactory INSTANCE = new NetworkModule_ProvideSimklOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
