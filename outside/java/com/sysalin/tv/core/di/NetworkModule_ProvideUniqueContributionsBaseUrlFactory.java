/*
 * Supplies the base URL string from NetworkModule.INSTANCE for injection. With no inputs to hold,
 * create returns one shared factory from the holder class, and each get() asks the module again
 * rather than keeping the string.
 */
package com.sysalin.tv.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideUniqueContributionsBaseUrlFactory implements Provider<String> {
  @Override
  public String get() {
    return provideUniqueContributionsBaseUrl();
  }

  public static NetworkModule_ProvideUniqueContributionsBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideUniqueContributionsBaseUrl() {
    String baseUrl = NetworkModule.INSTANCE.provideUniqueContributionsBaseUrl();
    // A null URL from the module becomes a NullPointerException here instead of reaching its
    // consumer.
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }

  // Holder class builds INSTANCE only on first use. Class initialization runs once, so create()
  // always returns the same object.
  public static final class InstanceHolder {
    static final NetworkModule_ProvideUniqueContributionsBaseUrlFactory INSTANCE = new NetworkModule_ProvideUniqueContributionsBaseUrlFactory();

    private InstanceHolder() {}
  }
}
