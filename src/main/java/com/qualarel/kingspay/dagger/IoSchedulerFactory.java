/*
 * Wraps one AppModule as a Dagger Factory of an RxJava Scheduler and calls the module on every
 * get().
 */
package com.qualarel.kingspay.dagger;

/**
 * Yields provideIoScheduler(), the I/O scheduler that network and disk work subscribes on.
 */
public final class IoSchedulerFactory implements dagger.internal.Factory<io.reactivex.Scheduler> {
  private final AppModule appModule;

  public IoSchedulerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<io.reactivex.Scheduler> create(AppModule appModule) {
    // Returns the same object the constructor builds, typed as the Factory interface.
    return new IoSchedulerFactory(appModule);
  }

  @Override
  public io.reactivex.Scheduler get() {
    // A null scheduler from the module is rejected here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
