/*
 * Builds ExpenseRepositoryImpl for Dagger. get() resolves the network service, database and
 * context providers and passes them through newInstance to the constructor in that order.
 */
package com.brarelin.beauty.repositories;

import android.content.Context;

import com.brarelin.beauty.database.AppDatabase;
import com.brarelin.beauty.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseRepositoryImpl_Factory implements Factory<ExpenseRepositoryImpl> {
  /**
   * Providers are stored unresolved. Each get() asks them for current instances.
   */
  private final Provider<NetworkService> networkProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public ExpenseRepositoryImpl_Factory(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    this.networkProvider = networkProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Constructs a new repository per call. No instance is cached here, so repeated injection yields
   * separate objects unless scoped elsewhere.
   */
  @Override
  public ExpenseRepositoryImpl get() {
    return newInstance(networkProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  public static ExpenseRepositoryImpl_Factory create(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new ExpenseRepositoryImpl_Factory(networkProvider, databaseProvider, contextProvider);
  }

  /**
   * Static path that calls the constructor in the order network, database, context.
   */
  public static ExpenseRepositoryImpl newInstance(NetworkService network, AppDatabase database,
      Context context) {
    return new ExpenseRepositoryImpl(network, database, context);
  }
}
