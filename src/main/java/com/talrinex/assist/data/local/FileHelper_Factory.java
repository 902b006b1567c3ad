package com.talrinex.assist.data.local;

import android.content.Context;

import gj.c_2;

public final class FileHelper_Factory implements c_2<FileHelper> {
  private final c_2<Context> contextProvider;

  private FileHelper_Factory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileHelper get() {
    return newInstance(contextProvider.get());
  }

  public static FileHelper_Factory create(c_2<Context> contextProvider) {
    return new FileHelper_Factory(contextProvider);
  }

  public static FileHelper newInstance(Context context) {
    return new FileHelper(context);
  }
}
