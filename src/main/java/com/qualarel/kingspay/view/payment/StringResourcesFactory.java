package com.qualarel.kingspay.view.payment;

/**
 * Each get() asks the module for getStrings() again. No instance is kept by this factory.
 */
public final class StringResourcesFactory implements j.c.b<StringResources> {
  private final PaymentViewFactory module;

  public StringResourcesFactory(PaymentViewFactory module) {
    this.module = module;
  }

  @Override
  public StringResources get() {
    StringResources strings = module.getStrings();
    j.c.c.a(strings, "Cannot return null from a non-@Nullable @Provides method");
    return strings;
  }

  public static j.c.b<StringResources> create(PaymentViewFactory module) {
    return new StringResourcesFactory(module);
  }
}
