/*
 * Supplies the AuthDiagnosticReportApi by passing a Retrofit instance to
 * NetworkModule.INSTANCE.provideAuthDiagnosticReportApi and rejecting a null result.
 */
package com.sysalin.tv.core.di;

import com.sysalin.tv.data.remote.api.AuthDiagnosticReportApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthDiagnosticReportApiFactory implements Provider<AuthDiagnosticReportApi> {
  /**
   * Held unresolved, so the Retrofit behind the API is not requested until get() is first called.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAuthDiagnosticReportApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthDiagnosticReportApi get() {
    // No API is cached in this class; every get() resolves Retrofit again and asks the module for
    // its result again.
    return provideAuthDiagnosticReportApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthDiagnosticReportApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthDiagnosticReportApiFactory(retrofitProvider);
  }

  public static AuthDiagnosticReportApi provideAuthDiagnosticReportApi(Retrofit retrofit) {
    AuthDiagnosticReportApi api = NetworkModule.INSTANCE.provideAuthDiagnosticReportApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
