package com.brarelin.beauty.ui.newservice;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewServicesFragment_MembersInjector implements MembersInjector<NewServicesFragment> {
  private final Provider<NewServicesViewModel.Factory> vmFactoryProvider;

  public NewServicesFragment_MembersInjector(
      Provider<NewServicesViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<NewServicesFragment> create(
      Provider<NewServicesViewModel.Factory> vmFactoryProvider) {
    return new NewServicesFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(NewServicesFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NewServicesFragment instance,
      NewServicesViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in NewServicesFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
