package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeExpenseCategoriesFragment.ExpenseCategoriesFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeExpenseCategoriesFragment {
  private ContributorsModule_ContributeExpenseCategoriesFragment() {}

  /**
   * Keyed by ExpenseCategoriesFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ExpenseCategoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExpenseCategoriesFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface ExpenseCategoriesFragmentSubcomponent extends AndroidInjector<ExpenseCategoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExpenseCategoriesFragment> {}
  }
}
