/*
 * Sets the vmFactory field of a CategoriesFragment to a CategoriesViewModel.Factory obtained from
 * a Dagger Provider. injectMembers gets the value and delegates the write to the static
 * injectVmFactory. create is a static shortcut for the constructor.
 */
package com.brarelin.beauty.ui.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesViewModel.Factory> vmFactoryProvider;

  public CategoriesFragment_MembersInjector(
      Provider<CategoriesViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<CategoriesViewModel.Factory> vmFactoryProvider) {
    return new CategoriesFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // The provider is asked anew on each injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CategoriesFragment instance,
      CategoriesViewModel.Factory vmFactory) {
    // Depends on vmFactory being non-private and visible in this package.
    instance.vmFactory = vmFactory;
  }
}
