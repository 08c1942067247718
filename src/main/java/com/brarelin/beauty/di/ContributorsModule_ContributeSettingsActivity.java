/*
 * Tells dagger.android how to inject SettingsActivity. A subcomponent factory builds the injector,
 * and it is registered in a map keyed by class that is consulted when the activity asks to be
 * injected.
 */
package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContributorsModule_ContributeSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeSettingsActivity {
  private ContributorsModule_ContributeSettingsActivity() {}

  /**
   * Map entry keyed by SettingsActivity's class. Keys must be unique across the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
