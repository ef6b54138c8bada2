/*
 * A Dagger Factory for an RxJava Scheduler, backed only by AppModule.provideComputationScheduler.
 * It takes no providers, so get() depends on nothing else in the graph.
 */
package com.qualarel.kingspay.dagger;

/**
 * Yields provideComputationScheduler().
 */
public final class ComputationSchedulerFactory implements dagger.internal.Factory<io.reactivex.Scheduler> {
  private final AppModule appModule;

  public ComputationSchedulerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<io.reactivex.Scheduler> create(AppModule appModule) {
    return new ComputationSchedulerFactory(appModule);
  }

  @Override
  public io.reactivex.Scheduler get() {
    // A null Scheduler from the module throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
