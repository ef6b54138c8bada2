/*
 * Produces the home screen's ManagersConsumer by taking a SuggestedContactDelegate from its
 * provider and passing it to the ViewHolderProvider's createSuggestedContactHolders.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeRxBusFactory implements Factory<ManagersConsumer> {
  private final HomeActivity.ViewHolderProvider module;

  private final Provider<SuggestedContactDelegate> provider;

  public HomeRxBusFactory(HomeActivity.ViewHolderProvider module, Provider<SuggestedContactDelegate> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ManagersConsumer get() {
    // Nothing is cached here: each get asks the provider for a delegate and the module for a
    // result, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.createSuggestedContactHolders(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagersConsumer> create(HomeActivity.ViewHolderProvider module, Provider<SuggestedContactDelegate> provider) {
    return new HomeRxBusFactory(module, provider);
  }
}
