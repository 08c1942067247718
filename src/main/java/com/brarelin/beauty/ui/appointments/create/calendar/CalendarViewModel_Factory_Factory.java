/*
 * Builds a CalendarViewModel.Factory from an Application and an AppointmentRepository obtained
 * through Dagger Providers. get() resolves both providers, then calls the static newInstance,
 * which runs the Factory constructor. create is a static wrapper around the constructor. Callers
 * holding concrete objects can bypass the providers through newInstance.
 */
package com.brarelin.beauty.ui.appointments.create.calendar;

import android.app.Application;

import com.brarelin.beauty.repositories.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarViewModel_Factory_Factory implements Factory<CalendarViewModel.Factory> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public CalendarViewModel_Factory_Factory(Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public CalendarViewModel.Factory get() {
    // Resolution order is application, then repository, and every call produces a separate Factory
    // instance.
    return newInstance(applicationProvider.get(), appointmentRepositoryProvider.get());
  }

  public static CalendarViewModel_Factory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new CalendarViewModel_Factory_Factory(applicationProvider, appointmentRepositoryProvider);
  }

  public static CalendarViewModel.Factory newInstance(Application application,
      AppointmentRepository appointmentRepository) {
    // No validation happens here, so a null from either provider reaches the Factory constructor
    // unchanged.
    return new CalendarViewModel.Factory(application, appointmentRepository);
  }
}
