/*
 * Sets the vmFactory field of an AppointmentsFragment to an AppointmentsViewModel.Factory taken
 * from a Dagger Provider. injectMembers obtains the value and passes it to the static
 * injectVmFactory, which performs the assignment. create is a static equivalent of the
 * constructor.
 */
package com.brarelin.beauty.ui.appointments.list;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentsFragment_MembersInjector implements MembersInjector<AppointmentsFragment> {
  private final Provider<AppointmentsViewModel.Factory> vmFactoryProvider;

  public AppointmentsFragment_MembersInjector(
      Provider<AppointmentsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AppointmentsFragment> create(
      Provider<AppointmentsViewModel.Factory> vmFactoryProvider) {
    return new AppointmentsFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AppointmentsFragment instance) {
    // The provider is queried afresh on each call rather than at construction.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AppointmentsFragment instance,
      AppointmentsViewModel.Factory vmFactory) {
    // Compiles only while vmFactory is non-private and visible in this package.
    instance.vmFactory = vmFactory;
  }
}
