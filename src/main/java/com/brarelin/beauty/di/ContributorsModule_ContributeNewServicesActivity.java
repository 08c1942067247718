package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.newservice.NewServicesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeNewServicesActivity.NewServicesActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeNewServicesActivity {
  private ContributorsModule_ContributeNewServicesActivity() {}

  /**
   * Keyed by NewServicesActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NewServicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewServicesActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface NewServicesActivitySubcomponent extends AndroidInjector<NewServicesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewServicesActivity> {}
  }
}
