package com.brarelin.beauty.ui.clients.create;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateClientActivity_MembersInjector implements MembersInjector<CreateClientActivity> {
  private final Provider<CreateClientViewModel.Factory> vmFactoryProvider;

  public CreateClientActivity_MembersInjector(
      Provider<CreateClientViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CreateClientActivity> create(
      Provider<CreateClientViewModel.Factory> vmFactoryProvider) {
    return new CreateClientActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(CreateClientActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CreateClientActivity instance,
      CreateClientViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in CreateClientActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
