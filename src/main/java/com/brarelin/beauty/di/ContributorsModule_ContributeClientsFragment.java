package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.clients.list.ClientsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeClientsFragment.ClientsFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeClientsFragment {
  private ContributorsModule_ContributeClientsFragment() {}

  /**
   * Keyed by ClientsFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ClientsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClientsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface ClientsFragmentSubcomponent extends AndroidInjector<ClientsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClientsFragment> {}
  }
}
