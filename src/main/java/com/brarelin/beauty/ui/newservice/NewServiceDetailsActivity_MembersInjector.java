package com.brarelin.beauty.ui.newservice;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewServiceDetailsActivity_MembersInjector implements MembersInjector<NewServiceDetailsActivity> {
  private final Provider<NewServiceDetailsViewModel.Factory> vmFactoryProvider;

  public NewServiceDetailsActivity_MembersInjector(
      Provider<NewServiceDetailsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<NewServiceDetailsActivity> create(
      Provider<NewServiceDetailsViewModel.Factory> vmFactoryProvider) {
    return new NewServiceDetailsActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(NewServiceDetailsActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NewServiceDetailsActivity instance,
      NewServiceDetailsViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in NewServiceDetailsActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
