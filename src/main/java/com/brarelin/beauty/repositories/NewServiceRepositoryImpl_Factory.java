/*
 * Builds NewServiceRepositoryImpl for Dagger. get() takes values from three providers, for network
 * service, database and context, and hands them through newInstance to the constructor in that
 * order.
 */
package com.brarelin.beauty.repositories;

import android.content.Context;

import com.brarelin.beauty.database.AppDatabase;
import com.brarelin.beauty.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewServiceRepositoryImpl_Factory implements Factory<NewServiceRepositoryImpl> {
  /**
   * The providers are held and only queried inside get(), so creating the factory triggers no
   * dependency creation.
   */
  private final Provider<NetworkService> networkProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public NewServiceRepositoryImpl_Factory(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    this.networkProvider = networkProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves all three providers and returns a new repository. Any sharing comes from
   * the scoping of the providers.
   */
  @Override
  public NewServiceRepositoryImpl get() {
    return newInstance(networkProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  public static NewServiceRepositoryImpl_Factory create(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new NewServiceRepositoryImpl_Factory(networkProvider, databaseProvider, contextProvider);
  }

  /**
   * Argument order must stay network, database, context to match the constructor.
   */
  public static NewServiceRepositoryImpl newInstance(NetworkService network, AppDatabase database,
      Context context) {
    return new NewServiceRepositoryImpl(network, database, context);
  }
}
