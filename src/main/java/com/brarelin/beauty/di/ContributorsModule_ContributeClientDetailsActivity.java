package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.clients.details.ClientDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeClientDetailsActivity.ClientDetailsActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeClientDetailsActivity {
  private ContributorsModule_ContributeClientDetailsActivity() {}

  /**
   * Keyed by ClientDetailsActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ClientDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClientDetailsActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface ClientDetailsActivitySubcomponent extends AndroidInjector<ClientDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClientDetailsActivity> {}
  }
}
