package com.brarelin.beauty.ui.finance.income;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncomeBottomFragment_MembersInjector implements MembersInjector<IncomeBottomFragment> {
  private final Provider<IncomeViewModel.Factory> vmFactoryProvider;

  public IncomeBottomFragment_MembersInjector(
      Provider<IncomeViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<IncomeBottomFragment> create(
      Provider<IncomeViewModel.Factory> vmFactoryProvider) {
    return new IncomeBottomFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(IncomeBottomFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(IncomeBottomFragment instance,
      IncomeViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in IncomeBottomFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
