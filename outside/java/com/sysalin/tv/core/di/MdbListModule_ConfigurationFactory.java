/*
 * Provides the MdbListConfiguration, which needs no inputs, so one shared factory instance serves
 * every request.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.mdblist.MdbListConfiguration;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MdbListModule_ConfigurationFactory implements Provider<MdbListConfiguration> {
  @Override
  public MdbListConfiguration get() {
    return configuration();
  }

  public static MdbListModule_ConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MdbListConfiguration configuration() {
    MdbListConfiguration configuration = MdbListModule.INSTANCE.configuration();
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }

  /**
   * The JVM initializes this holder class once, on first use, so create() returns the same factory
   * object each time without any locking in this code.
   */
  public static final class InstanceHolder {
    static final MdbListModule_ConfigurationFactory INSTANCE = new MdbListModule_ConfigurationFactory();

    private InstanceHolder() {}
  }
}
