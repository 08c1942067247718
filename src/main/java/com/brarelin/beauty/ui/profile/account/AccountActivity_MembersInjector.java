package com.brarelin.beauty.ui.profile.account;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountViewModel.Factory> vmFactoryProvider;

  public AccountActivity_MembersInjector(
      Provider<AccountViewModel.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AccountViewModel.Factory> vmFactoryProvider) {
    return new AccountActivity_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // Fetches a factory from the provider on every injection.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(AccountActivity instance,
      AccountViewModel.Factory vmFactory) {
    // Direct field write, so vmFactory in AccountActivity must stay non-private and of this type.
    instance.vmFactory = vmFactory;
  }
}
