/*
 * Builds an AppointmentsViewModel.Factory from an Application and an AppointmentRepository
 * resolved through Dagger Providers. get() pulls from both providers and calls the static
 * newInstance, which runs the Factory constructor. create is a static constructor wrapper.
 * newInstance can be used on its own when concrete dependencies are already at hand.
 */
package com.brarelin.beauty.ui.appointments.list;

import android.app.Application;

import com.brarelin.beauty.repositories.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentsViewModel_Factory_Factory implements Factory<AppointmentsViewModel.Factory> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public AppointmentsViewModel_Factory_Factory(Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public AppointmentsViewModel.Factory get() {
    // Every call resolves application first, then repository, and builds a new Factory with no
    // caching.
    return newInstance(applicationProvider.get(), appointmentRepositoryProvider.get());
  }

  public static AppointmentsViewModel_Factory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new AppointmentsViewModel_Factory_Factory(applicationProvider, appointmentRepositoryProvider);
  }

  public static AppointmentsViewModel.Factory newInstance(Application application,
      AppointmentRepository appointmentRepository) {
    // Both values are forwarded unchanged, and nulls are not rejected here.
    return new AppointmentsViewModel.Factory(application, appointmentRepository);
  }
}
