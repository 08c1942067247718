package com.brarelin.beauty.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel.Factory> vmFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<MainViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainViewModel.Factory> vmFactoryProvider) {
    return new MainActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(MainActivity instance,
      MainViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in MainActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
