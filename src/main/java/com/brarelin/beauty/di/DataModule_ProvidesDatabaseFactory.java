/*
 * Wraps DataModule's database provider as a Dagger Factory. get() delegates to the static helper,
 * which calls the module and throws a NullPointerException if it returns null.
 */
package com.brarelin.beauty.di;

import com.brarelin.beauty.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesDatabaseFactory implements Factory<AppDatabase> {
  private final DataModule module;

  public DataModule_ProvidesDatabaseFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return providesDatabase(module);
  }

  public static DataModule_ProvidesDatabaseFactory create(DataModule module) {
    return new DataModule_ProvidesDatabaseFactory(module);
  }

  /**
   * Each call runs the module method anew. This class holds no cached AppDatabase.
   */
  public static AppDatabase providesDatabase(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase());
  }
}
