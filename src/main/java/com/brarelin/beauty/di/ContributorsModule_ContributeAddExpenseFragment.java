package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.expense.addExpense.AddExpenseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeAddExpenseFragment.AddExpenseFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeAddExpenseFragment {
  private ContributorsModule_ContributeAddExpenseFragment() {}

  /**
   * Keyed by AddExpenseFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddExpenseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddExpenseFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AddExpenseFragmentSubcomponent extends AndroidInjector<AddExpenseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddExpenseFragment> {}
  }
}
