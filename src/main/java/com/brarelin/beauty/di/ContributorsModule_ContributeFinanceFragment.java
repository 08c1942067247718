package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.finance.FinanceFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeFinanceFragment.FinanceFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeFinanceFragment {
  private ContributorsModule_ContributeFinanceFragment() {}

  /**
   * Keyed by FinanceFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(FinanceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinanceFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface FinanceFragmentSubcomponent extends AndroidInjector<FinanceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinanceFragment> {}
  }
}
