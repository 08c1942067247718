/*
 * Tells dagger.android how to inject AppointmentsFragment. A subcomponent factory builds the
 * injector, and it is bound into a map keyed by class that is read when the fragment asks to be
 * injected.
 */
package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContributorsModule_ContributeAppointmentsFragment.AppointmentsFragmentSubcomponent.class)
public abstract class ContributorsModule_ContributeAppointmentsFragment {
  private ContributorsModule_ContributeAppointmentsFragment() {}

  /**
   * Puts the subcomponent factory into the injector map under AppointmentsFragment's class. A
   * second entry with the same key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentsFragmentSubcomponent.Factory factory);

  @Subcomponent
  public interface AppointmentsFragmentSubcomponent extends AndroidInjector<AppointmentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentsFragment> {}
  }
}
