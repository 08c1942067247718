/*
 * Supplies BillingRepositoryImpl, which takes no dependencies.
 */
package com.brarelin.beauty.repositories;

import dagger.internal.Factory;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  /**
   * Creates a new repository on each call. Only the factory itself is shared.
   */
  @Override
  public BillingRepositoryImpl get() {
    return newInstance();
  }

  public static BillingRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingRepositoryImpl newInstance() {
    return new BillingRepositoryImpl();
  }

  /**
   * Holder class so the single factory is created lazily on first create().
   */
  private static final class InstanceHolder {
    private static final BillingRepositoryImpl_Factory INSTANCE = new BillingRepositoryImpl_Factory();
  }
}
