package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.finance.income.IncomeBottomFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeIncomeBottomFragment.IncomeBottomFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeIncomeBottomFragment {
  private ContributorsModule_ContributeIncomeBottomFragment() {}

  /**
   * Keyed by IncomeBottomFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(IncomeBottomFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IncomeBottomFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface IncomeBottomFragmentSubcomponent extends AndroidInjector<IncomeBottomFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncomeBottomFragment> {}
  }
}
