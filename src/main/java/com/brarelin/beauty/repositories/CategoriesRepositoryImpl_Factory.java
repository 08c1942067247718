/*
 * Builds CategoriesRepositoryImpl for Dagger. get() pulls a network service, a context and a
 * database from their providers and passes them through newInstance, whose order differs from the
 * sibling repositories: context comes before database.
 */
package com.brarelin.beauty.repositories;

import android.content.Context;

import com.brarelin.beauty.database.AppDatabase;
import com.brarelin.beauty.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
  private final Provider<NetworkService> networkProvider;

  /**
   * Kept in the constructor's order, network, context, database, which differs from the other
   * repository factories.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  public CategoriesRepositoryImpl_Factory(Provider<NetworkService> networkProvider,
      Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider) {
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call queries all three providers and constructs a new repository. Swapping the context
   * and database arguments here would not compile, since their types differ.
   */
  @Override
  public CategoriesRepositoryImpl get() {
    return newInstance(networkProvider.get(), contextProvider.get(), databaseProvider.get());
  }

  public static CategoriesRepositoryImpl_Factory create(Provider<NetworkService> networkProvider,
      Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider) {
    return new CategoriesRepositoryImpl_Factory(networkProvider, contextProvider, databaseProvider);
  }

  /**
   * Static entry that calls the constructor directly, in the order network, context, database.
   */
  public static CategoriesRepositoryImpl newInstance(NetworkService network, Context context,
      AppDatabase database) {
    return new CategoriesRepositoryImpl(network, context, database);
  }
}
