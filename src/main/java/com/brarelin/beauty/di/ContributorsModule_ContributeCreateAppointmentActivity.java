package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.appointments.create.CreateAppointmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeCreateAppointmentActivity.CreateAppointmentActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeCreateAppointmentActivity {
  private ContributorsModule_ContributeCreateAppointmentActivity() {}

  /**
   * Keyed by CreateAppointmentActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateAppointmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateAppointmentActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface CreateAppointmentActivitySubcomponent extends AndroidInjector<CreateAppointmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateAppointmentActivity> {}
  }
}
