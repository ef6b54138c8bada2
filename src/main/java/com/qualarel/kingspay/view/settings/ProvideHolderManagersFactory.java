/*
 * Dagger factory that builds the settings screen's ManagersConsumer from a module and three
 * providers. Each get() takes one value from the footer delegate provider, then the option holder
 * manager provider, then the expandable option delegate provider, and passes them to the module's
 * provideHolderManagers. The module decides how the three are combined. A null result throws
 * NullPointerException, so the module method must always return an object.
 */
package com.qualarel.kingspay.view.settings;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHolderManagersFactory
    implements Factory<ManagersConsumer> {
  private final SettingsActivity.SettingsModule module;

  /**
   * The providers are read only inside get(), so none of them is asked for a value until a
   * consumer is requested.
   */
  private final Provider<SettingsFooterDelegate> footerDelegateProvider;

  private final Provider<SettingsHolderManagers.OptionHolderManager> optionHolderManagerProvider;

  private final Provider<ExpandableOptionDelegate> expandableOptionDelegateProvider;

  public ProvideHolderManagersFactory(
      SettingsActivity.SettingsModule module,
      Provider<SettingsFooterDelegate> footerDelegateProvider,
      Provider<SettingsHolderManagers.OptionHolderManager> optionHolderManagerProvider,
      Provider<ExpandableOptionDelegate> expandableOptionDelegateProvider) {
    this.module = module;
    this.footerDelegateProvider = footerDelegateProvider;
    this.optionHolderManagerProvider = optionHolderManagerProvider;
    this.expandableOptionDelegateProvider = expandableOptionDelegateProvider;
  }

  @Override
  public ManagersConsumer get() {
    return Preconditions.checkNotNull(
        module.provideHolderManagers(
            footerDelegateProvider.get(),
            optionHolderManagerProvider.get(),
            expandableOptionDelegateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagersConsumer> create(
      SettingsActivity.SettingsModule module,
      Provider<SettingsFooterDelegate> footerDelegateProvider,
      Provider<SettingsHolderManagers.OptionHolderManager> optionHolderManagerProvider,
      Provider<ExpandableOptionDelegate> expandableOptionDelegateProvider) {
    return new ProvideHolderManagersFactory(
        module,
        footerDelegateProvider,
        optionHolderManagerProvider,
        expandableOptionDelegateProvider);
  }
}
