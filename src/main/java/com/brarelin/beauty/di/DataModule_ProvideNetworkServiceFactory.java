/*
 * Wraps DataModule's network-service provider as a Dagger Factory. get() goes through the static
 * helper, which calls the module and rejects a null result with a NullPointerException.
 */
package com.brarelin.beauty.di;

import com.brarelin.beauty.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final DataModule module;

  public DataModule_ProvideNetworkServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public NetworkService get() {
    return provideNetworkService(module);
  }

  public static DataModule_ProvideNetworkServiceFactory create(DataModule module) {
    return new DataModule_ProvideNetworkServiceFactory(module);
  }

  /**
   * The module method runs again on each call. Nothing here caches the NetworkService, so any
   * single instance comes from scoping elsewhere.
   */
  public static NetworkService provideNetworkService(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService());
  }
}
