/*
 * Tells dagger.android how to inject ProfileFragment. A subcomponent factory builds its injector,
 * and the factory goes into a map keyed by class that is read when the fragment asks to be
 * injected.
 */
package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.profile.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContributorsModule_ContributeProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeProfileFragment {
  private ContributorsModule_ContributeProfileFragment() {}

  /**
   * Map entry keyed by ProfileFragment's class. A duplicate key anywhere in the graph fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
