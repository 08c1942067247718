package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.clients.create.CreateClientActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeCreateClientActivity.CreateClientActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeCreateClientActivity {
  private ContributorsModule_ContributeCreateClientActivity() {}

  /**
   * Keyed by CreateClientActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateClientActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateClientActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface CreateClientActivitySubcomponent extends AndroidInjector<CreateClientActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateClientActivity> {}
  }
}
