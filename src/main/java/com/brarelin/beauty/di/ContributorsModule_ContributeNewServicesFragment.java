package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.newservice.NewServicesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeNewServicesFragment.NewServicesFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeNewServicesFragment {
  private ContributorsModule_ContributeNewServicesFragment() {}

  /**
   * Keyed by NewServicesFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NewServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewServicesFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface NewServicesFragmentSubcomponent extends AndroidInjector<NewServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewServicesFragment> {}
  }
}
