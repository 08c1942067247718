/*
 * Lets the component obtain the Application from a ContextModule: get delegates to the static
 * provideApplication, which calls the module and rejects a null result.
 */
package com.brarelin.beauty.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideApplicationFactory implements Factory<Application> {
  private final ContextModule module;

  /**
   * The same module instance serves every later get.
   */
  public ContextModule_ProvideApplicationFactory(ContextModule module) {
    this.module = module;
  }

  /**
   * Each get() asks the module again, and nothing is cached here.
   */
  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ContextModule_ProvideApplicationFactory create(ContextModule module) {
    return new ContextModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ContextModule instance) {
    // A null from the module throws a NullPointerException here, so it never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
