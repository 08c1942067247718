package com.brarelin.beauty.ui.finance;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinanceFragment_MembersInjector implements MembersInjector<FinanceFragment> {
  private final Provider<FinanceViewModel.Factory> vmFactoryProvider;

  public FinanceFragment_MembersInjector(
      Provider<FinanceViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<FinanceFragment> create(
      Provider<FinanceViewModel.Factory> vmFactoryProvider) {
    return new FinanceFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(FinanceFragment instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(FinanceFragment instance,
      FinanceViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in FinanceFragment must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
