/*
 * Dagger factory that builds a new FileHelper from the Context its provider supplies. A fresh
 * instance is created on every get call, so nothing is cached here.
 */
package com.talrinex.assist.data.local;

import android.content.Context;

import dagger.internal.Factory;

public final class FileHelper_Factory implements Factory<FileHelper> {
  private final Factory<Context> contextProvider;

  private FileHelper_Factory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    return newInstance(contextProvider.get());
  }

  public static FileHelper_Factory create(Factory<Context> contextProvider) {
    return new FileHelper_Factory(contextProvider);
  }

  /**
   * Lets generated code construct a FileHelper directly when it already holds a Context.
   */
  public static FileHelper newInstance(Context context) {
    return new FileHelper(context);
  }
}
