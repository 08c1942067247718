/*
 * Builds a CreateAppointmentViewModel.Factory from an Application and an AppointmentRepository,
 * each supplied by a Dagger Provider. get() resolves both providers and hands the results to the
 * static newInstance, which calls the Factory constructor. create wraps the constructor for
 * callers that already hold the two providers. Because newInstance is static, a Factory can also
 * be built directly from ready objects without an instance of this class.
 */
package com.brarelin.beauty.ui.appointments.create;

import android.app.Application;

import com.brarelin.beauty.repositories.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAppointmentViewModel_Factory_Factory implements Factory<CreateAppointmentViewModel.Factory> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public CreateAppointmentViewModel_Factory_Factory(Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public CreateAppointmentViewModel.Factory get() {
    // The application is resolved before the repository on every call, and the result is a new
    // Factory each time, never a cached one.
    return newInstance(applicationProvider.get(), appointmentRepositoryProvider.get());
  }

  public static CreateAppointmentViewModel_Factory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new CreateAppointmentViewModel_Factory_Factory(applicationProvider, appointmentRepositoryProvider);
  }

  public static CreateAppointmentViewModel.Factory newInstance(Application application,
      AppointmentRepository appointmentRepository) {
    // Both arguments are passed through as given, with no null check here.
    return new CreateAppointmentViewModel.Factory(application, appointmentRepository);
  }
}
