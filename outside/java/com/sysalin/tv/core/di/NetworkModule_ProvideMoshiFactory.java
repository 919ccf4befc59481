/*
 * Exposes the Moshi built by NetworkModule.INSTANCE.provideMoshi as a Provider. The factory has no
 * dependencies, so create hands back one shared instance.
 */
package com.sysalin.tv.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideMoshiFactory implements Provider<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    Moshi moshi = NetworkModule.INSTANCE.provideMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first accessed, which the JVM does once and
     * thread-safely.
     */
    static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();

    private InstanceHolder() {}
  }
}
