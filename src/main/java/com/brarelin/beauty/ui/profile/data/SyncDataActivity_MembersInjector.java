package com.brarelin.beauty.ui.profile.data;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncDataActivity_MembersInjector implements MembersInjector<SyncDataActivity> {
  private final Provider<SyncDataViewModel.Factory> vmFactoryProvider;

  public SyncDataActivity_MembersInjector(
      Provider<SyncDataViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SyncDataActivity> create(
      Provider<SyncDataViewModel.Factory> vmFactoryProvider) {
    return new SyncDataActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(SyncDataActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SyncDataActivity instance,
      SyncDataViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in SyncDataActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
