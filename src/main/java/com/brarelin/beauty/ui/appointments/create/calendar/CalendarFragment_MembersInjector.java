/*
 * Sets the vmFactory field of a CalendarFragment to a CalendarViewModel.Factory drawn from a
 * Dagger Provider. injectMembers fetches the value and delegates the assignment to the static
 * injectVmFactory, which callers can also use with a Factory they already hold.
 */
package com.brarelin.beauty.ui.appointments.create.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarViewModel.Factory> vmFactoryProvider;

  public CalendarFragment_MembersInjector(Provider<CalendarViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarViewModel.Factory> vmFactoryProvider) {
    return new CalendarFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // The provider is consulted on every injection rather than once at construction.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CalendarFragment instance,
      CalendarViewModel.Factory vmFactory) {
    // Needs vmFactory to be non-private and in this package.
    instance.vmFactory = vmFactory;
  }
}
