package com.brarelin.beauty.ui.expense.addExpense;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddExpenseFragment_MembersInjector implements MembersInjector<AddExpenseFragment> {
  private final Provider<AddExpenseViewModel.Factory> vmFactoryProvider;

  public AddExpenseFragment_MembersInjector(
      Provider<AddExpenseViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AddExpenseFragment> create(
      Provider<AddExpenseViewModel.Factory> vmFactoryProvider) {
    return new AddExpenseFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AddExpenseFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AddExpenseFragment instance,
      AddExpenseViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in AddExpenseFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
