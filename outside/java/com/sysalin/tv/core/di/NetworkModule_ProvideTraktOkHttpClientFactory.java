/*
 * Derives the Trakt OkHttpClient from a base OkHttpClient: get() takes the base client from the
 * injected provider and passes it to NetworkModule.INSTANCE.provideTraktOkHttpClient, then checks
 * the result for null. How the returned client relates to the base one is up to the module method.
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
public final class NetworkModule_ProvideTraktOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private NetworkModule_ProvideTraktOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Input and output are both OkHttpClient, so the provider given to create must not lead back
    // to this factory, or get() would recurse without end.
    return provideTraktOkHttpClient(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideTraktOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideTraktOkHttpClientFactory(okHttpClientProvider);
  }

  // The base client comes in from outside and is not created here.
  public static OkHttpClient provideTraktOkHttpClient(OkHttpClient baseClient) {
    OkHttpClient client = NetworkModule.INSTANCE.provideTraktOkHttpClient(baseClient);
    // Throws a NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
