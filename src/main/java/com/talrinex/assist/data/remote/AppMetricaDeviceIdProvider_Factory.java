/*
 * Dagger factory that builds a new AppMetricaDeviceIdProvider from the Context its provider
 * supplies. Each call to get produces a separate instance.
 */
package com.talrinex.assist.data.remote;

import android.content.Context;

import dagger.internal.Factory;

public final class AppMetricaDeviceIdProvider_Factory implements Factory<AppMetricaDeviceIdProvider> {
  private final Factory<Context> contextProvider;

  private AppMetricaDeviceIdProvider_Factory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMetricaDeviceIdProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppMetricaDeviceIdProvider_Factory create(Factory<Context> contextProvider) {
    return new AppMetricaDeviceIdProvider_Factory(contextProvider);
  }

  /**
   * Direct constructor path for generated code that already has a Context.
   */
  public static AppMetricaDeviceIdProvider newInstance(Context context) {
    return new AppMetricaDeviceIdProvider(context);
  }
}
