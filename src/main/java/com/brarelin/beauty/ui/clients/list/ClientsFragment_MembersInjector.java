package com.brarelin.beauty.ui.clients.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientsFragment_MembersInjector implements MembersInjector<ClientsFragment> {
  private final Provider<ClientsViewModel.Factory> vmFactoryProvider;

  public ClientsFragment_MembersInjector(
      Provider<ClientsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ClientsFragment> create(
      Provider<ClientsViewModel.Factory> vmFactoryProvider) {
    return new ClientsFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(ClientsFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ClientsFragment instance,
      ClientsViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in ClientsFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
