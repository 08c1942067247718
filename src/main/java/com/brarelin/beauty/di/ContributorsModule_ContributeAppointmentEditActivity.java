package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeAppointmentEditActivity.AppointmentEditActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeAppointmentEditActivity {
  private ContributorsModule_ContributeAppointmentEditActivity() {}

  /**
   * Keyed by AppointmentEditActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentEditActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface AppointmentEditActivitySubcomponent extends AndroidInjector<AppointmentEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentEditActivity> {}
  }
}
