package com.brarelin.beauty.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileViewModel.Factory> vmFactoryProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileViewModel.Factory> vmFactoryProvider) {
    return new ProfileFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ProfileFragment instance,
      ProfileViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in ProfileFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
