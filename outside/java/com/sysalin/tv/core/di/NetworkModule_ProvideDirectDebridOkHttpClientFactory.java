/*
 * Supplies an OkHttpClient to the injector by delegating to
 * NetworkModule.INSTANCE.provideDirectDebridOkHttpClient, which takes no inputs, so one shared
 * factory instance can serve every caller.
 */
package com.sysalin.tv.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideDirectDebridOkHttpClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideDirectDebridOkHttpClient();
  }

  public static NetworkModule_ProvideDirectDebridOkHttpClientFactory create() {
    // Always returns the same factory object held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideDirectDebridOkHttpClient() {
    OkHttpClient client = NetworkModule.INSTANCE.provideDirectDebridOkHttpClient();
    // A null result from the module method fails here with an exception instead of reaching
    // consumers.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  public static final class InstanceHolder {
    static final NetworkModule_ProvideDirectDebridOkHttpClientFactory INSTANCE = new NetworkModule_ProvideDirectDebridOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
