/*
 * Provides the OkHttpClient from NetworkModule.provideCustomServerAuthHttpClient, which takes no
 * inputs, so a single factory instance is shared.
 */
package com.sysalin.tv.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCustomServerAuthHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideCustomServerAuthHttpClient();
  }

  public static NetworkModule_ProvideCustomServerAuthHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideCustomServerAuthHttpClient() {
    OkHttpClient client = NetworkModule.INSTANCE.provideCustomServerAuthHttpClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  /**
   * The JVM initializes this holder once, on first access, so every create() call returns the same
   * factory; get() still asks the module on each call.
   */
  public static final class InstanceHolder {
    static final NetworkModule_ProvideCustomServerAuthHttpClientFactory INSTANCE = new NetworkModule_ProvideCustomServerAuthHttpClientFactory();

    private InstanceHolder() {}
  }
}
