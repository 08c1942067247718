/*
 * Builds ClientRepositoryImpl for Dagger. get() resolves the network service, database and context
 * providers and passes the values through newInstance to the constructor in that order.
 */
package com.brarelin.beauty.repositories;

import android.content.Context;

import com.brarelin.beauty.database.AppDatabase;
import com.brarelin.beauty.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientRepositoryImpl_Factory implements Factory<ClientRepositoryImpl> {
  /**
   * Each provider is resolved only when get() runs, so creating this factory does not build its
   * dependencies.
   */
  private final Provider<NetworkService> networkProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public ClientRepositoryImpl_Factory(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    this.networkProvider = networkProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call produces a new repository. Whether the network service, database or context are
   * shared instances is decided by the providers' scoping.
   */
  @Override
  public ClientRepositoryImpl get() {
    return newInstance(networkProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  public static ClientRepositoryImpl_Factory create(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new ClientRepositoryImpl_Factory(networkProvider, databaseProvider, contextProvider);
  }

  /**
   * Argument order matches the constructor: network, database, context.
   */
  public static ClientRepositoryImpl newInstance(NetworkService network, AppDatabase database,
      Context context) {
    return new ClientRepositoryImpl(network, database, context);
  }
}
