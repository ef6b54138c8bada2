package com.qualarel.kingspay.tools;

import dagger.internal.Factory;

/**
 * Dagger factory for RandomStringGenerator. It holds no state, so one shared instance serves all
 * callers.
 */
public final class RandomStringGeneratorFactory implements Factory<RandomStringGenerator> {

  private static final RandomStringGeneratorFactory instance = new RandomStringGeneratorFactory();

  @Override
  public RandomStringGenerator get() {
    // Each call returns a new generator.
    return new RandomStringGenerator();
  }

  /**
   * Always returns the same static factory instance.
   */
  public static Factory<RandomStringGenerator> provide() {
    return instance;
  }
}
