/*
 * Sets the vmFactory field of an AppointmentEditActivity from a Dagger Provider. The field's type
 * is AppointmentDetailsViewModel.Factory from the details package, so this screen receives the
 * same kind of ViewModel factory as AppointmentDetailsActivity. injectMembers fetches the value
 * and delegates to the static injectVmFactory.
 */
package com.brarelin.beauty.ui.appointments.edit;

import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentEditActivity_MembersInjector implements MembersInjector<AppointmentEditActivity> {
  // Typed to the details-screen factory, so changing the edit activity's field type requires
  // changing this type too.
  private final Provider<AppointmentDetailsViewModel.Factory> vmFactoryProvider;

  public AppointmentEditActivity_MembersInjector(
      Provider<AppointmentDetailsViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AppointmentEditActivity> create(
      Provider<AppointmentDetailsViewModel.Factory> vmFactoryProvider) {
    return new AppointmentEditActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AppointmentEditActivity instance) {
    // The provider is read once per injectMembers call.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AppointmentEditActivity instance,
      AppointmentDetailsViewModel.Factory vmFactory) {
    // Requires vmFactory to be non-private and visible in this package.
    instance.vmFactory = vmFactory;
  }
}
