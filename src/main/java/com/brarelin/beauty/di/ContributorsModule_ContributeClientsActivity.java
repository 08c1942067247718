package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.clients.list.ClientsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeClientsActivity.ClientsActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeClientsActivity {
  private ContributorsModule_ContributeClientsActivity() {}

  /**
   * Keyed by ClientsActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ClientsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClientsActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface ClientsActivitySubcomponent extends AndroidInjector<ClientsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClientsActivity> {}
  }
}
