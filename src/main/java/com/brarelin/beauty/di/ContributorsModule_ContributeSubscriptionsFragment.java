/*
 * Tells dagger.android how to inject SubscriptionsFragment. A subcomponent factory builds the
 * fragment's injector, and it is bound into a map keyed by class that is read when the fragment
 * asks to be injected.
 */
package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.subscriptions.SubscriptionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContributorsModule_ContributeSubscriptionsFragment.SubscriptionsFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeSubscriptionsFragment {
  private ContributorsModule_ContributeSubscriptionsFragment() {}

  /**
   * Binds the subcomponent factory under SubscriptionsFragment's class. The activity or fragment
   * lookup fails if this entry is absent, and the build fails if the key is duplicated.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubscriptionsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface SubscriptionsFragmentSubcomponent extends AndroidInjector<SubscriptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionsFragment> {}
  }
}
