/*
 * Writes an AddExpenseCategoryViewModel.Factory into the vmFactory field of an
 * AddExpenseCategoryBottomFragment. The constructor or create captures a Provider. Each
 * injectMembers call pulls one factory from that Provider and passes it to the static
 * injectVmFactory, which can also be called directly with a factory already at hand.
 */
package com.brarelin.beauty.ui.expense.addCategory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddExpenseCategoryBottomFragment_MembersInjector implements MembersInjector<AddExpenseCategoryBottomFragment> {
  private final Provider<AddExpenseCategoryViewModel.Factory> vmFactoryProvider;

  public AddExpenseCategoryBottomFragment_MembersInjector(
      Provider<AddExpenseCategoryViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  // Gives the same result as the constructor, through a static entry point.
  public static MembersInjector<AddExpenseCategoryBottomFragment> create(
      Provider<AddExpenseCategoryViewModel.Factory> vmFactoryProvider) {
    return new AddExpenseCategoryBottomFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AddExpenseCategoryBottomFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AddExpenseCategoryBottomFragment instance,
      AddExpenseCategoryViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in AddExpenseCategoryBottomFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
