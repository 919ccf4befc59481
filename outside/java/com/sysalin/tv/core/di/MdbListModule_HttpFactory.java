/*
 * Creates the MdbListHttpClient from the MdbList configuration. The configuration provider is
 * resolved on each get() and passed to MdbListModule.INSTANCE.http, whose result must be non-null.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.mdblist.MdbListConfiguration;
import com.sysalin.tv.data.mdblist.MdbListHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MdbListModule_HttpFactory implements Provider<MdbListHttpClient> {
  private final Provider<MdbListConfiguration> configurationProvider;

  private MdbListModule_HttpFactory(Provider<MdbListConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public MdbListHttpClient get() {
    // No client is cached here; every get() resolves the configuration again and asks the module
    // for a client.
    return http(configurationProvider.get());
  }

  public static MdbListModule_HttpFactory create(
      Provider<MdbListConfiguration> configurationProvider) {
    return new MdbListModule_HttpFactory(configurationProvider);
  }

  public static MdbListHttpClient http(MdbListConfiguration configuration) {
    MdbListHttpClient client = MdbListModule.INSTANCE.http(configuration);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
