package com.brarelin.beauty.ui.expense.expensesList;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpensesFragment_MembersInjector implements MembersInjector<ExpensesFragment> {
  private final Provider<ExpensesViewModel.Factory> vmFactoryProvider;

  public ExpensesFragment_MembersInjector(
      Provider<ExpensesViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ExpensesFragment> create(
      Provider<ExpensesViewModel.Factory> vmFactoryProvider) {
    return new ExpensesFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(ExpensesFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(ExpensesFragment instance,
      ExpensesViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in ExpensesFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
