/*
 * Builds a new SchedulerProvider on every get call, while create always returns the one shared
 * factory held in INSTANCE.
 */
package com.netease.meixue;

public final class SchedulerProviderFactory implements dagger.internal.Factory<SchedulerProvider> {
  private static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

  @Override
  public SchedulerProvider get() {
    return newInstance();
  }

  public SchedulerProvider newInstance() {
    return new SchedulerProvider();
  }

  public static dagger.internal.Factory<SchedulerProvider> create() {
    return INSTANCE;
  }
}
