package com.brarelin.beauty.di;

import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent whose factory the map entry below binds.
 */
@Module(subcomponents = ContributorsModule_ContributeAppointmentDetailsActivity.AppointmentDetailsActivitySubcomponent.class)
public abstract class ContributorsModule_ContributeAppointmentDetailsActivity {
  private ContributorsModule_ContributeAppointmentDetailsActivity() {}

  /**
   * Keyed by AppointmentDetailsActivity.class. Lookups match the exact runtime class, and a duplicate key in the same
   * map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentDetailsActivitySubcomponent.Factory factory);

  @Subcomponent
  public interface AppointmentDetailsActivitySubcomponent extends AndroidInjector<AppointmentDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentDetailsActivity> {}
  }
}
