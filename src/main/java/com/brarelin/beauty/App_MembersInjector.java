/*
 * Fills App's androidInjector field when Dagger injects the application's members. The constructor
 * or create keeps a provider. injectMembers asks that provider for a DispatchingAndroidInjector
 * and hands it to the static injectAndroidInjector, which writes the field.
 */
package com.brarelin.beauty;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new App_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is read only here, so nothing is resolved when the injector is built; each
    // injection stores whatever instance get returns at that moment.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(App instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct field write, so androidInjector in App must stay non-private and of this type.
    instance.androidInjector = androidInjector;
  }
}
