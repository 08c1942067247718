/*
 * Sets the vmFactory field of a CreateAppointmentActivity to a CreateAppointmentViewModel.Factory
 * taken from a Dagger Provider. injectMembers pulls one value from the provider and passes it to
 * the static injectVmFactory, which does the plain field write. create is a static shortcut for
 * the constructor.
 */
package com.brarelin.beauty.ui.appointments.create;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAppointmentActivity_MembersInjector implements MembersInjector<CreateAppointmentActivity> {
  private final Provider<CreateAppointmentViewModel.Factory> vmFactoryProvider;

  public CreateAppointmentActivity_MembersInjector(
      Provider<CreateAppointmentViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CreateAppointmentActivity> create(
      Provider<CreateAppointmentViewModel.Factory> vmFactoryProvider) {
    return new CreateAppointmentActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(CreateAppointmentActivity instance) {
    // Each call asks the provider again, so the provider's scoping decides whether repeated
    // injections share one Factory.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CreateAppointmentActivity instance,
      CreateAppointmentViewModel.Factory vmFactory) {
    // This write compiles only because vmFactory is non-private and visible within this package.
    instance.vmFactory = vmFactory;
  }
}
