/*
 * Builds an AppointmentDetailsViewModel.Factory from an Application and an AppointmentRepository,
 * both delivered through Dagger Providers. get() resolves the two providers and hands them to the
 * static newInstance, which invokes the Factory constructor. create constructs this class from the
 * providers. The same Factory type is also injected into AppointmentEditActivity.
 */
package com.brarelin.beauty.ui.appointments.details;

import android.app.Application;

import com.brarelin.beauty.repositories.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentDetailsViewModel_Factory_Factory implements Factory<AppointmentDetailsViewModel.Factory> {
  // The providers are kept and only resolved inside get(), not in the constructor.
  private final Provider<Application> applicationProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public AppointmentDetailsViewModel_Factory_Factory(Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public AppointmentDetailsViewModel.Factory get() {
    // The application is fetched before the repository, and each call returns a newly constructed
    // Factory.
    return newInstance(applicationProvider.get(), appointmentRepositoryProvider.get());
  }

  public static AppointmentDetailsViewModel_Factory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new AppointmentDetailsViewModel_Factory_Factory(applicationProvider, appointmentRepositoryProvider);
  }

  public static AppointmentDetailsViewModel.Factory newInstance(Application application,
      AppointmentRepository appointmentRepository) {
    // Arguments go straight to the constructor without any null check.
    return new AppointmentDetailsViewModel.Factory(application, appointmentRepository);
  }
}
