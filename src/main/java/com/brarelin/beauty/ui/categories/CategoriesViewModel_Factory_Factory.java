/*
 * Builds a CategoriesViewModel.Factory from an Application and a CategoriesRepository, each
 * supplied by a Dagger Provider. Unlike the appointment factories, it depends on
 * CategoriesRepository rather than AppointmentRepository. get() resolves the providers and passes
 * the values to the static newInstance, which calls the Factory constructor. create wraps the
 * constructor, and newInstance serves callers that already hold concrete objects.
 */
package com.brarelin.beauty.ui.categories;

import android.app.Application;

import com.brarelin.beauty.repositories.CategoriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesViewModel_Factory_Factory implements Factory<CategoriesViewModel.Factory> {
  // The providers are stored as given, and nothing is resolved until get() runs.
  private final Provider<Application> applicationProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public CategoriesViewModel_Factory_Factory(Provider<Application> applicationProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public CategoriesViewModel.Factory get() {
    // Both providers are queried per get(), application first, and a new Factory is built each
    // time.
    return newInstance(applicationProvider.get(), categoriesRepositoryProvider.get());
  }

  public static CategoriesViewModel_Factory_Factory create(
      Provider<Application> applicationProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    return new CategoriesViewModel_Factory_Factory(applicationProvider, categoriesRepositoryProvider);
  }

  public static CategoriesViewModel.Factory newInstance(Application application,
      CategoriesRepository categoriesRepository) {
    // The application and repository reach the Factory constructor with no null check.
    return new CategoriesViewModel.Factory(application, categoriesRepository);
  }
}
