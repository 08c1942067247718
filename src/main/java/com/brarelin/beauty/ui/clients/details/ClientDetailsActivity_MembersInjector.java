package com.brarelin.beauty.ui.clients.details;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientDetailsActivity_MembersInjector implements MembersInjector<ClientDetailsActivity> {
  private final Provider<ClientDetailsViewModel.Factory> vmFactoryProvider;

  public ClientDetailsActivity_MembersInjector(
      Provider<ClientDetailsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ClientDetailsActivity> create(
      Provider<ClientDetailsViewModel.Factory> vmFactoryProvider) {
    return new ClientDetailsActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(ClientDetailsActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ClientDetailsActivity instance,
      ClientDetailsViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in ClientDetailsActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
