/*
 * Sets the vmFactory field of an AppointmentDetailsActivity to an
 * AppointmentDetailsViewModel.Factory supplied by a Dagger Provider. injectMembers obtains the
 * value and forwards it to the static injectVmFactory for the actual assignment. create is a
 * static equivalent of the constructor.
 */
package com.brarelin.beauty.ui.appointments.details;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentDetailsActivity_MembersInjector implements MembersInjector<AppointmentDetailsActivity> {
  private final Provider<AppointmentDetailsViewModel.Factory> vmFactoryProvider;

  public AppointmentDetailsActivity_MembersInjector(
      Provider<AppointmentDetailsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AppointmentDetailsActivity> create(
      Provider<AppointmentDetailsViewModel.Factory> vmFactoryProvider) {
    return new AppointmentDetailsActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailsActivity instance) {
    // A fresh provider lookup happens on each injection, so the result depends on how the provider
    // is scoped.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AppointmentDetailsActivity instance,
      AppointmentDetailsViewModel.Factory vmFactory) {
    // Works only while vmFactory stays non-private and visible in this package.
    instance.vmFactory = vmFactory;
  }
}
