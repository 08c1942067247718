package com.brarelin.beauty.ui.expense.categoriesList;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpenseCategoriesFragment_MembersInjector implements MembersInjector<ExpenseCategoriesFragment> {
  private final Provider<ExpenseCategoriesViewModel.Factory> vmFactoryProvider;

  public ExpenseCategoriesFragment_MembersInjector(
      Provider<ExpenseCategoriesViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ExpenseCategoriesFragment> create(
      Provider<ExpenseCategoriesViewModel.Factory> vmFactoryProvider) {
    return new ExpenseCategoriesFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(ExpenseCategoriesFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ExpenseCategoriesFragment instance,
      ExpenseCategoriesViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in ExpenseCategoriesFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
