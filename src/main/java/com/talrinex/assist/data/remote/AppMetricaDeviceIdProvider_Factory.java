package com.talrinex.assist.data.remote;

import android.content.Context;

import gj.c_2;

public final class AppMetricaDeviceIdProvider_Factory implements c_2<AppMetricaDeviceIdProvider> {
  private final c_2<Context> contextProvider;

  private AppMetricaDeviceIdProvider_Factory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMetricaDeviceIdProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppMetricaDeviceIdProvider_Factory create(c_2<Context> contextProvider) {
    return new AppMetricaDeviceIdProvider_Factory(contextProvider);
  }

  public static AppMetricaDeviceIdProvider newInstance(Context context) {
    return new AppMetricaDeviceIdProvider(context);
  }
}
