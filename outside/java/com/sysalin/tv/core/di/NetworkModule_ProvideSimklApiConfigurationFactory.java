/*
 * Supplies the SimklApiConfiguration from NetworkModule.INSTANCE through a factory that needs no
 * inputs. With nothing to store, create hands out one shared instance from a holder class. Both
 * get() and the static method call the module each time and reject a null result.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.simkl.SimklApiConfiguration;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideSimklApiConfigurationFactory implements Provider<SimklApiConfiguration> {
  @Override
  public SimklApiConfiguration get() {
    return provideSimklApiConfiguration();
  }

  // Unlike the factories that take dependencies, this returns the same shared object on every
  // call.
  public static NetworkModule_ProvideSimklApiConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimklApiConfiguration provideSimklApiConfiguration() {
    SimklApiConfiguration configuration = NetworkModule.INSTANCE.provideSimklApiConfiguration();
    // A null configuration from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }

  // Holder class delays building INSTANCE until create() first touches it. JVM class
  // initialization runs that only once, even under concurrent first calls.
  public static final class InstanceHolder {
    static final NetworkModule_ProvideSimklApiConfigurationFactory INSTANCE = new NetworkModule_ProvideSimklApiConfigurationFactory();

    private InstanceHolder() {}
  }
}
