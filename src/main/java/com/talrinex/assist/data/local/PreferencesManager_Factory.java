package com.talrinex.assist.data.local;

import android.content.Context;

import gj.c_2;

public final class PreferencesManager_Factory implements c_2<PreferencesManager> {
  private final c_2<Context> contextProvider;

  private PreferencesManager_Factory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesManager_Factory create(c_2<Context> contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }

  public static PreferencesManager newInstance(Context context) {
    return new PreferencesManager(context);
  }
}
