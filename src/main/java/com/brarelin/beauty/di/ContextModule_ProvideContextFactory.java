package com.brarelin.beauty.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  /**
   * Each get() asks the module again, and nothing is cached here.
   */
  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContextModule instance) {
    // A null base context from the module throws here instead of reaching a repository.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
