/*
 * Tells dagger.android how to inject SyncDataActivity. A subcomponent factory builds its injector,
 * and it is registered in a map keyed by class that is read when the activity asks to be injected.
 */
package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.profile.data.SyncDataActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContributorsModule_ContributeSyncDataActivity.SyncDataActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeSyncDataActivity {
  private ContributorsModule_ContributeSyncDataActivity() {}

  /**
   * Entry keyed by SyncDataActivity's class. Without it, injecting the activity finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SyncDataActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyncDataActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface SyncDataActivitySubcomponent extends AndroidInjector<SyncDataActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SyncDataActivity> {}
  }
}
