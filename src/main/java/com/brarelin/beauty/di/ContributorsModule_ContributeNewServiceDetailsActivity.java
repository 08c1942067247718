package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.newservice.NewServiceDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeNewServiceDetailsActivity.NewServiceDetailsActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeNewServiceDetailsActivity {
  private ContributorsModule_ContributeNewServiceDetailsActivity() {}

  /**
   * Keyed by NewServiceDetailsActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NewServiceDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewServiceDetailsActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface NewServiceDetailsActivitySubcomponent extends AndroidInjector<NewServiceDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewServiceDetailsActivity> {}
  }
}
