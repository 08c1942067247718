/*
 * Builds AuthRepositoryImpl for Dagger from a NetworkService provider and an AppDatabase provider.
 * get() resolves both and hands them to newInstance, which passes them to the constructor, network
 * first.
 */
package com.brarelin.beauty.repositories;

import com.brarelin.beauty.database.AppDatabase;
import com.brarelin.beauty.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<NetworkService> networkProvider;

  private final Provider<AppDatabase> databaseProvider;

  public AuthRepositoryImpl_Factory(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider) {
    this.networkProvider = networkProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Returns a new repository on every call. Each provider is queried each time, so sharing of the
   * network service or database depends on their scoping.
   */
  @Override
  public AuthRepositoryImpl get() {
    return newInstance(networkProvider.get(), databaseProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<NetworkService> networkProvider,
      Provider<AppDatabase> databaseProvider) {
    return new AuthRepositoryImpl_Factory(networkProvider, databaseProvider);
  }

  /**
   * Usable without a factory instance. The parameters go to the constructor in the same order.
   */
  public static AuthRepositoryImpl newInstance(NetworkService network, AppDatabase database) {
    return new AuthRepositoryImpl(network, database);
  }
}
