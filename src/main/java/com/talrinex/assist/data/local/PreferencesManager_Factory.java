/*
 * Dagger factory that builds a new PreferencesManager from the Context its provider supplies.
 * Every get call creates a separate instance, so any sharing has to come from the scope that calls
 * this factory.
 */
package com.talrinex.assist.data.local;

import android.content.Context;

import dagger.internal.Factory;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Factory<Context> contextProvider;

  private PreferencesManager_Factory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesManager_Factory create(Factory<Context> contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }

  /**
   * Lets generated code construct a PreferencesManager directly from a Context it already holds.
   */
  public static PreferencesManager newInstance(Context context) {
    return new PreferencesManager(context);
  }
}
