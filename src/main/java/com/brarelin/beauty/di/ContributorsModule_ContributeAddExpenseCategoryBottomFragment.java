package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.expense.addCategory.AddExpenseCategoryBottomFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeAddExpenseCategoryBottomFragment.AddExpenseCategoryBottomFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeAddExpenseCategoryBottomFragment {
  private ContributorsModule_ContributeAddExpenseCategoryBottomFragment() {}

  /**
   * Keyed by AddExpenseCategoryBottomFragment.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddExpenseCategoryBottomFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddExpenseCategoryBottomFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AddExpenseCategoryBottomFragmentSubcomponent extends AndroidInjector<AddExpenseCategoryBottomFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddExpenseCategoryBottomFragment> {}
  }
}
