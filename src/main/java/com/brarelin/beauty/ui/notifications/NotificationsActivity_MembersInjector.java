package com.brarelin.beauty.ui.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<NotificationsViewModel.Factory> vmFactoryProvider;

  public NotificationsActivity_MembersInjector(
      Provider<NotificationsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<NotificationsViewModel.Factory> vmFactoryProvider) {
    return new NotificationsActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NotificationsActivity instance,
      NotificationsViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in NotificationsActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
