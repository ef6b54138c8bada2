package com.qualarel.kingspay.view.payment;

/**
 * Each get() calls module.id() again. This factory caches nothing.
 */
public final class StringFactory implements j.c.b<String> {
  private final PaymentActivity.PaymentActivityModule module;

  public StringFactory(PaymentActivity.PaymentActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String id = module.id();
    j.c.c.a(id, "Cannot return null from a non-@Nullable @Provides method");
    return id;
  }

  public static j.c.b<String> create(PaymentActivity.PaymentActivityModule module) {
    return new StringFactory(module);
  }
}
