package com.brarelin.beauty.ui.subscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<SubscriptionsViewModel.Factory> vmFactoryProvider;

  public SubscriptionsFragment_MembersInjector(
      Provider<SubscriptionsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SubscriptionsFragment> create(
      Provider<SubscriptionsViewModel.Factory> vmFactoryProvider) {
    return new SubscriptionsFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SubscriptionsFragment instance,
      SubscriptionsViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in SubscriptionsFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
