/*
 * Wraps one AppModule as a Dagger Factory of a Scheduler. IoSchedulerFactory produces the same
 * io.reactivex.Scheduler type, so the type alone does not tell the two apart.
 */
package com.qualarel.kingspay.dagger;

/**
 * Yields provideMainThreadScheduler(), the Android main-thread scheduler.
 */
public final class MainSchedulerFactory implements dagger.internal.Factory<io.reactivex.Scheduler> {
  private final AppModule appModule;

  public MainSchedulerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<io.reactivex.Scheduler> create(AppModule appModule) {
    return new MainSchedulerFactory(appModule);
  }

  @Override
  public io.reactivex.Scheduler get() {
    // A null from the module is turned into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
