package com.brarelin.beauty.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsViewModel.Factory> vmFactoryProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsViewModel.Factory> vmFactoryProvider) {
    return new SettingsActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SettingsActivity instance,
      SettingsViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in SettingsActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
