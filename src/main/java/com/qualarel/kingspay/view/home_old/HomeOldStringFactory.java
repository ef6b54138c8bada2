/*
 * Supplies the username format text from ProfileTextProvider as a String. Each get calls the
 * module again, and a null result throws NullPointerException with this message instead of
 * reaching the presenter.
 */
package com.qualarel.kingspay.view.home_old;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeOldStringFactory implements Factory<String> {
  private final HomeOldActivity.ProfileTextProvider module;

  public HomeOldStringFactory(HomeOldActivity.ProfileTextProvider module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getUsernameFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(HomeOldActivity.ProfileTextProvider module) {
    return new HomeOldStringFactory(module);
  }
}
