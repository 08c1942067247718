package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.expense.expensesList.ExpensesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeExpensesFragment.ExpensesFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeExpensesFragment {
  private ContributorsModule_ContributeExpensesFragment() {}

  /**
   * Keyed by ExpensesFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ExpensesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExpensesFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface ExpensesFragmentSubcomponent extends AndroidInjector<ExpensesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExpensesFragment> {}
  }
}
