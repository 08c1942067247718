/*
 * Builds AppointmentRepositoryImpl for Dagger from three providers: network service, database and
 * context. get() resolves each provider and passes the values to newInstance, which calls the
 * constructor in the order network, database, context.
 */
package com.brarelin.beauty.repositories;

import android.content.Context;

import com.brarelin.beauty.database.AppDatabase;
import com.brarelin.beauty.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentRepositoryImpl_Factory implements Factory<AppointmentRepositoryImpl> {
  /**
   * Providers are resolved lazily inside get(), not when this factory is constructed.
   */
  private final Provider<NetworkService> networkProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Context> contextProvider;

  public AppointmentRepositoryImpl_Factory(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    this.networkProvider = networkProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks every provider afresh and constructs a new repository. Whether the dependencies
   * are shared depends on how those providers are scoped.
   */
  @Override
  public AppointmentRepositoryImpl get() {
    return newInstance(networkProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  public static AppointmentRepositoryImpl_Factory create(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider, Provider<Context> contextProvider) {
    return new AppointmentRepositoryImpl_Factory(networkProvider, databaseProvider, contextProvider);
  }

  /**
   * Argument order must match the repository constructor: network, database, then context.
   */
  public static AppointmentRepositoryImpl newInstance(NetworkService network, AppDatabase database,
      Context context) {
    return new AppointmentRepositoryImpl(network, database, context);
  }
}
