/*
 * Builds and holds the app's dependency graph. A Builder collects a ContextModule and a DataModule
 * and passes them to the constructor, which runs initialize to wire 26 screen-factory providers
 * and four DoubleCheck singletons (application, network service, database, context). inject(App)
 * gives the App a DispatchingAndroidInjector whose map links each activity or fragment class to a
 * provider of that screen's subcomponent factory. When a screen is injected, its subcomponent
 * builds a new ViewModel factory from the application plus newly constructed repositories. Those
 * repositories all draw on the same singleton network service, database and context, so every
 * screen shares one copy of each.
 */
package com.brarelin.beauty.di;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.brarelin.beauty.App;
import com.brarelin.beauty.App_MembersInjector;
import com.brarelin.beauty.database.AppDatabase;
import com.brarelin.beauty.network.NetworkService;
import com.brarelin.beauty.repositories.AppointmentRepositoryImpl;
import com.brarelin.beauty.repositories.AuthRepositoryImpl;
import com.brarelin.beauty.repositories.BillingRepositoryImpl;
import com.brarelin.beauty.repositories.CategoriesRepositoryImpl;
import com.brarelin.beauty.repositories.ClientRepositoryImpl;
import com.brarelin.beauty.repositories.ExpenseRepositoryImpl;
import com.brarelin.beauty.repositories.NewServiceRepositoryImpl;
import com.brarelin.beauty.ui.appointments.create.CreateAppointmentActivity;
import com.brarelin.beauty.ui.appointments.create.CreateAppointmentActivity_MembersInjector;
import com.brarelin.beauty.ui.appointments.create.CreateAppointmentViewModel;
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarFragment;
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarFragment_MembersInjector;
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarViewModel;
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity;
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity_MembersInjector;
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsViewModel;
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity;
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity_MembersInjector;
import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment;
import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment_MembersInjector;
import com.brarelin.beauty.ui.appointments.list.AppointmentsViewModel;
import com.brarelin.beauty.ui.categories.CategoriesFragment;
import com.brarelin.beauty.ui.categories.CategoriesFragment_MembersInjector;
import com.brarelin.beauty.ui.categories.CategoriesViewModel;
import com.brarelin.beauty.ui.clients.create.CreateClientActivity;
import com.brarelin.beauty.ui.clients.create.CreateClientActivity_MembersInjector;
import com.brarelin.beauty.ui.clients.create.CreateClientViewModel;
import com.brarelin.beauty.ui.clients.details.ClientDetailsActivity;
import com.brarelin.beauty.ui.clients.details.ClientDetailsActivity_MembersInjector;
import com.brarelin.beauty.ui.clients.details.ClientDetailsViewModel;
import com.brarelin.beauty.ui.clients.list.ClientsActivity;
import com.brarelin.beauty.ui.clients.list.ClientsFragment;
import com.brarelin.beauty.ui.clients.list.ClientsFragment_MembersInjector;
import com.brarelin.beauty.ui.clients.list.ClientsViewModel;
import com.brarelin.beauty.ui.expense.addCategory.AddExpenseCategoryBottomFragment;
import com.brarelin.beauty.ui.expense.addCategory.AddExpenseCategoryBottomFragment_MembersInjector;
import com.brarelin.beauty.ui.expense.addCategory.AddExpenseCategoryViewModel;
import com.brarelin.beauty.ui.expense.addExpense.AddExpenseFragment;
import com.brarelin.beauty.ui.expense.addExpense.AddExpenseFragment_MembersInjector;
import com.brarelin.beauty.ui.expense.addExpense.AddExpenseViewModel;
import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesFragment;
import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesFragment_MembersInjector;
import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesViewModel;
import com.brarelin.beauty.ui.expense.expensesList.ExpensesFragment;
import com.brarelin.beauty.ui.expense.expensesList.ExpensesFragment_MembersInjector;
import com.brarelin.beauty.ui.expense.expensesList.ExpensesViewModel;
import com.brarelin.beauty.ui.finance.FinanceFragment;
import com.brarelin.beauty.ui.finance.FinanceFragment_MembersInjector;
import com.brarelin.beauty.ui.finance.FinanceViewModel;
import com.brarelin.beauty.ui.finance.income.IncomeBottomFragment;
import com.brarelin.beauty.ui.finance.income.IncomeBottomFragment_MembersInjector;
import com.brarelin.beauty.ui.finance.income.IncomeViewModel;
import com.brarelin.beauty.ui.main.MainActivity;
import com.brarelin.beauty.ui.main.MainActivity_MembersInjector;
import com.brarelin.beauty.ui.main.MainViewModel;
import com.brarelin.beauty.ui.newservice.NewServiceDetailsActivity;
import com.brarelin.beauty.ui.newservice.NewServiceDetailsActivity_MembersInjector;
import com.brarelin.beauty.ui.newservice.NewServiceDetailsViewModel;
import com.brarelin.beauty.ui.newservice.NewServicesActivity;
import com.brarelin.beauty.ui.newservice.NewServicesFragment;
import com.brarelin.beauty.ui.newservice.NewServicesFragment_MembersInjector;
import com.brarelin.beauty.ui.newservice.NewServicesViewModel;
import com.brarelin.beauty.ui.notifications.NotificationsActivity;
import com.brarelin.beauty.ui.notifications.NotificationsActivity_MembersInjector;
import com.brarelin.beauty.ui.notifications.NotificationsViewModel;
import com.brarelin.beauty.ui.profile.ProfileFragment;
import com.brarelin.beauty.ui.profile.ProfileFragment_MembersInjector;
import com.brarelin.beauty.ui.profile.ProfileViewModel;
import com.brarelin.beauty.ui.profile.account.AccountActivity;
import com.brarelin.beauty.ui.profile.account.AccountActivity_MembersInjector;
import com.brarelin.beauty.ui.profile.account.AccountViewModel;
import com.brarelin.beauty.ui.profile.data.SyncDataActivity;
import com.brarelin.beauty.ui.profile.data.SyncDataActivity_MembersInjector;
import com.brarelin.beauty.ui.profile.data.SyncDataViewModel;
import com.brarelin.beauty.ui.settings.SettingsActivity;
import com.brarelin.beauty.ui.settings.SettingsActivity_MembersInjector;
import com.brarelin.beauty.ui.settings.SettingsViewModel;
import com.brarelin.beauty.ui.subscriptions.SubscriptionsFragment;
import com.brarelin.beauty.ui.subscriptions.SubscriptionsFragment_MembersInjector;
import com.brarelin.beauty.ui.subscriptions.SubscriptionsViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * With the constructor private, builder() is the only way to get an instance. Each instance owns
 * its own DoubleCheck providers, so two components built separately would hold two databases and
 * two network services rather than sharing them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * One of 26 provider fields, from here down to the settings one, each tied to a single screen
   * class. All are assigned in initialize and read only when
   * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf builds the dispatch map. Adding a screen
   * means adding a field here, a provider in initialize, a map entry, a factory class and a
   * subcomponent class.
   */
  private Provider<ContributorsModule_ContributeClientsActivity.ClientsActivitySubcomponent.Factory> clientsActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeCreateClientActivity.CreateClientActivitySubcomponent.Factory> createClientActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeCreateAppointmentActivity.CreateAppointmentActivitySubcomponent.Factory> createAppointmentActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeClientDetailsActivity.ClientDetailsActivitySubcomponent.Factory> clientDetailsActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeClientsFragment.ClientsFragmentSubcomponent.Factory> clientsFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeFinanceFragment.FinanceFragmentSubcomponent.Factory> financeFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeAppointmentsFragment.AppointmentsFragmentSubcomponent.Factory> appointmentsFragmentSubcomponentFactoryProvider;

  /**
   * Feeds the details screen for new services. Its ViewModel factory takes the same
   * newServiceRepositoryImpl as the NewServicesFragment entry but wraps it in a different factory
   * type.
   */
  private Provider<ContributorsModule_ContributeNewServiceDetailsActivity.NewServiceDetailsActivitySubcomponent.Factory> newServiceDetailsActivitySubcomponentFactoryProvider;

  /**
   * The subcomponent behind this provider has an empty inject body, so NewServicesActivity gets a
   * key in the dispatch map but receives no fields from it.
   */
  private Provider<ContributorsModule_ContributeNewServicesActivity.NewServicesActivitySubcomponent.Factory> newServicesActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeNewServicesFragment.NewServicesFragmentSubcomponent.Factory> newServicesFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory> calendarFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeAppointmentDetailsActivity.AppointmentDetailsActivitySubcomponent.Factory> appointmentDetailsActivitySubcomponentFactoryProvider;

  /**
   * The edit screen reached through this provider is given an AppointmentDetailsViewModel.Factory,
   * the same factory type the details screen gets, not one of its own.
   */
  private Provider<ContributorsModule_ContributeAppointmentEditActivity.AppointmentEditActivitySubcomponent.Factory> appointmentEditActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory> notificationsActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeIncomeBottomFragment.IncomeBottomFragmentSubcomponent.Factory> incomeBottomFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeAccountActivity.AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeSyncDataActivity.SyncDataActivitySubcomponent.Factory> syncDataActivitySubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeAddExpenseFragment.AddExpenseFragmentSubcomponent.Factory> addExpenseFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeAddExpenseCategoryBottomFragment.AddExpenseCategoryBottomFragmentSubcomponent.Factory> addExpenseCategoryBottomFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeExpenseCategoriesFragment.ExpenseCategoriesFragmentSubcomponent.Factory> expenseCategoriesFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeExpensesFragment.ExpensesFragmentSubcomponent.Factory> expensesFragmentSubcomponentFactoryProvider;

  /**
   * Its subcomponent's ViewModel factory takes only the application, with no repository, so
   * injecting this screen touches neither the database nor the network service.
   */
  private Provider<ContributorsModule_ContributeSubscriptionsFragment.SubscriptionsFragmentSubcomponent.Factory> subscriptionsFragmentSubcomponentFactoryProvider;

  private Provider<ContributorsModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  /**
   * Application singleton, set in initialize from the ContextModule. Every ViewModel factory below
   * receives provideApplicationProvider.get() as its first argument, so all of them see the same
   * Application object.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Network service singleton. Because of DoubleCheck, every repository built by this component
   * receives the same NetworkService, however many screens are injected.
   */
  private Provider<NetworkService> provideNetworkServiceProvider;

  /**
   * Database singleton, shared the same way. Note that categoriesRepositoryImpl passes it as the
   * third argument, not the second, to match that repository's constructor order.
   */
  private Provider<AppDatabase> providesDatabaseProvider;

  /**
   * Context singleton from the ContextModule. It goes to every repository built here except
   * AuthRepositoryImpl, which takes only the network service and database.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The parameter order (data first, then context) is the reverse of the Builder's field order.
   * Builder.build passes its arguments in this same order, so the two must be kept in step.
   */
  private DaggerApplicationComponent(DataModule dataModuleParam,
      ContextModule contextModuleParam) {

    // Must run before the constructor returns, because the map builder, the repositories and the
    // subcomponents all read fields that stay null until initialize assigns them.
    initialize(dataModuleParam, contextModuleParam);
  }

  /**
   * Returns a Builder with both modules unset. Callers must supply contextModule and dataModule
   * before build(), or build() throws an IllegalStateException from checkBuilderRequirement.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new immutable map on every call, keyed by screen class, whose values are the 26
   * provider fields. The raw (Provider) casts let each specifically typed factory provider be
   * stored under the wildcard AndroidInjector.Factory value type. Erasure means nothing checks the
   * cast at runtime, so a provider placed under the wrong class key would only fail when that
   * screen is injected.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 26 passed to builderWithExpectedSize is just a sizing hint and must match no hard limit.
    // Putting the same class twice, however, makes ImmutableMap's build() throw an
    // IllegalArgumentException, so each screen class may appear only once.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(26)
        .put(ClientsActivity.class, (Provider) clientsActivitySubcomponentFactoryProvider)
        .put(CreateClientActivity.class, (Provider) createClientActivitySubcomponentFactoryProvider)
        .put(CreateAppointmentActivity.class, (Provider) createAppointmentActivitySubcomponentFactoryProvider)
        .put(ClientDetailsActivity.class, (Provider) clientDetailsActivitySubcomponentFactoryProvider)
        .put(ClientsFragment.class, (Provider) clientsFragmentSubcomponentFactoryProvider)
        .put(FinanceFragment.class, (Provider) financeFragmentSubcomponentFactoryProvider)
        .put(AppointmentsFragment.class, (Provider) appointmentsFragmentSubcomponentFactoryProvider)
        .put(NewServiceDetailsActivity.class, (Provider) newServiceDetailsActivitySubcomponentFactoryProvider)
        .put(NewServicesActivity.class, (Provider) newServicesActivitySubcomponentFactoryProvider)
        .put(CategoriesFragment.class, (Provider) categoriesFragmentSubcomponentFactoryProvider)
        .put(NewServicesFragment.class, (Provider) newServicesFragmentSubcomponentFactoryProvider)
        .put(CalendarFragment.class, (Provider) calendarFragmentSubcomponentFactoryProvider)
        .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
        .put(AppointmentDetailsActivity.class, (Provider) appointmentDetailsActivitySubcomponentFactoryProvider)
        .put(AppointmentEditActivity.class, (Provider) appointmentEditActivitySubcomponentFactoryProvider)
        .put(NotificationsActivity.class, (Provider) notificationsActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(IncomeBottomFragment.class, (Provider) incomeBottomFragmentSubcomponentFactoryProvider)
        .put(AccountActivity.class, (Provider) accountActivitySubcomponentFactoryProvider)
        .put(SyncDataActivity.class, (Provider) syncDataActivitySubcomponentFactoryProvider)
        .put(AddExpenseFragment.class, (Provider) addExpenseFragmentSubcomponentFactoryProvider)
        .put(AddExpenseCategoryBottomFragment.class, (Provider) addExpenseCategoryBottomFragmentSubcomponentFactoryProvider)
        .put(ExpenseCategoriesFragment.class, (Provider) expenseCategoriesFragmentSubcomponentFactoryProvider)
        .put(ExpensesFragment.class, (Provider) expensesFragmentSubcomponentFactoryProvider)
        .put(SubscriptionsFragment.class, (Provider) subscriptionsFragmentSubcomponentFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Called from injectApp, so each inject(App) call gets a new dispatching injector over a newly
   * built map.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second argument is an empty ImmutableMap, so all of this injector's entries come from
    // the class-keyed map. For example, a lookup for MainActivity.class finds
    // mainActivitySubcomponentFactoryProvider, and a class with no key has no entry at all.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Each call makes a new ClientRepositoryImpl, but its three arguments come from DoubleCheck
   * providers. Two repositories built for two screens are therefore separate objects sharing one
   * NetworkService, one AppDatabase and one Context.
   */
  private ClientRepositoryImpl clientRepositoryImpl() {
    return new ClientRepositoryImpl(provideNetworkServiceProvider.get(), providesDatabaseProvider.get(), provideContextProvider.get());
  }

  /**
   * Used by more screens than any other repository: the create, details, edit, list, calendar,
   * main, notification, finance, income, profile, account and sync screens all call it. Each call
   * returns a new object over the shared singletons.
   */
  private AppointmentRepositoryImpl appointmentRepositoryImpl() {
    return new AppointmentRepositoryImpl(provideNetworkServiceProvider.get(), providesDatabaseProvider.get(), provideContextProvider.get());
  }

  /**
   * Supplies the finance screen, the sync screen and all four expense screens, each with its own
   * instance over the shared network service, database and context.
   */
  private ExpenseRepositoryImpl expenseRepositoryImpl() {
    return new ExpenseRepositoryImpl(provideNetworkServiceProvider.get(), providesDatabaseProvider.get(), provideContextProvider.get());
  }

  /**
   * Shared by the service list and service details screens, plus the profile, account and sync
   * screens, with a new instance per screen injection.
   */
  private NewServiceRepositoryImpl newServiceRepositoryImpl() {
    return new NewServiceRepositoryImpl(provideNetworkServiceProvider.get(), providesDatabaseProvider.get(), provideContextProvider.get());
  }

  /**
   * Passes context before database, unlike the other repositories here, because that is the
   * argument order this constructor takes. Swapping the two would not compile, since the types
   * differ.
   */
  private CategoriesRepositoryImpl categoriesRepositoryImpl() {
    return new CategoriesRepositoryImpl(provideNetworkServiceProvider.get(), provideContextProvider.get(), providesDatabaseProvider.get());
  }

  /**
   * Takes no Context, only the network service and database. It is used by the profile, account
   * and sync screens.
   */
  private AuthRepositoryImpl authRepositoryImpl() {
    return new AuthRepositoryImpl(provideNetworkServiceProvider.get(), providesDatabaseProvider.get());
  }

  /**
   * Assigns every provider field. The 26 anonymous providers read no other field when they are
   * created, so the four singleton providers can safely be assigned last. The suppressed unchecked
   * warning covers the generic Provider assignments in this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DataModule dataModuleParam,
      final ContextModule contextModuleParam) {
    // Each of these anonymous providers, down to the settings one, returns a new factory object on
    // every get(), with no caching. The factory classes are inner (non-static) classes, so every
    // factory they create holds this component and can reach its singleton providers and
    // repository methods.
    this.clientsActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeClientsActivity.ClientsActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeClientsActivity.ClientsActivitySubcomponent.Factory get(
          ) {
        return new ClientsActivitySubcomponentFactory();
      }
    };
    this.createClientActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeCreateClientActivity.CreateClientActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeCreateClientActivity.CreateClientActivitySubcomponent.Factory get(
          ) {
        return new CreateClientActivitySubcomponentFactory();
      }
    };
    this.createAppointmentActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeCreateAppointmentActivity.CreateAppointmentActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeCreateAppointmentActivity.CreateAppointmentActivitySubcomponent.Factory get(
          ) {
        return new CreateAppointmentActivitySubcomponentFactory();
      }
    };
    this.clientDetailsActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeClientDetailsActivity.ClientDetailsActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeClientDetailsActivity.ClientDetailsActivitySubcomponent.Factory get(
          ) {
        return new ClientDetailsActivitySubcomponentFactory();
      }
    };
    this.clientsFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeClientsFragment.ClientsFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeClientsFragment.ClientsFragmentSubcomponent.Factory get(
          ) {
        return new ClientsFragmentSubcomponentFactory();
      }
    };
    this.financeFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeFinanceFragment.FinanceFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeFinanceFragment.FinanceFragmentSubcomponent.Factory get(
          ) {
        return new FinanceFragmentSubcomponentFactory();
      }
    };
    this.appointmentsFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeAppointmentsFragment.AppointmentsFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeAppointmentsFragment.AppointmentsFragmentSubcomponent.Factory get(
          ) {
        return new AppointmentsFragmentSubcomponentFactory();
      }
    };
    this.newServiceDetailsActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeNewServiceDetailsActivity.NewServiceDetailsActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeNewServiceDetailsActivity.NewServiceDetailsActivitySubcomponent.Factory get(
          ) {
        return new NewServiceDetailsActivitySubcomponentFactory();
      }
    };
    this.newServicesActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeNewServicesActivity.NewServicesActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeNewServicesActivity.NewServicesActivitySubcomponent.Factory get(
          ) {
        return new NewServicesActivitySubcomponentFactory();
      }
    };
    this.categoriesFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent.Factory get(
          ) {
        return new CategoriesFragmentSubcomponentFactory();
      }
    };
    this.newServicesFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeNewServicesFragment.NewServicesFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeNewServicesFragment.NewServicesFragmentSubcomponent.Factory get(
          ) {
        return new NewServicesFragmentSubcomponentFactory();
      }
    };
    this.calendarFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory get(
          ) {
        return new CalendarFragmentSubcomponentFactory();
      }
    };
    this.profileFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory get(
          ) {
        return new ProfileFragmentSubcomponentFactory();
      }
    };
    this.appointmentDetailsActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeAppointmentDetailsActivity.AppointmentDetailsActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeAppointmentDetailsActivity.AppointmentDetailsActivitySubcomponent.Factory get(
          ) {
        return new AppointmentDetailsActivitySubcomponentFactory();
      }
    };
    this.appointmentEditActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeAppointmentEditActivity.AppointmentEditActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeAppointmentEditActivity.AppointmentEditActivitySubcomponent.Factory get(
          ) {
        return new AppointmentEditActivitySubcomponentFactory();
      }
    };
    this.notificationsActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory get(
          ) {
        return new NotificationsActivitySubcomponentFactory();
      }
    };
    // Same pattern as the others. A dispatch lookup for MainActivity.class ends here, and the
    // resulting factory's create leads to a MainActivitySubcomponentImpl whose inject sets a
    // MainViewModel.Factory built over appointmentRepositoryImpl.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeMainActivity.MainActivitySubcomponent.Factory get(
          ) {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.incomeBottomFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeIncomeBottomFragment.IncomeBottomFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeIncomeBottomFragment.IncomeBottomFragmentSubcomponent.Factory get(
          ) {
        return new IncomeBottomFragmentSubcomponentFactory();
      }
    };
    this.accountActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeAccountActivity.AccountActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeAccountActivity.AccountActivitySubcomponent.Factory get(
          ) {
        return new AccountActivitySubcomponentFactory();
      }
    };
    this.syncDataActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeSyncDataActivity.SyncDataActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeSyncDataActivity.SyncDataActivitySubcomponent.Factory get(
          ) {
        return new SyncDataActivitySubcomponentFactory();
      }
    };
    this.addExpenseFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeAddExpenseFragment.AddExpenseFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeAddExpenseFragment.AddExpenseFragmentSubcomponent.Factory get(
          ) {
        return new AddExpenseFragmentSubcomponentFactory();
      }
    };
    this.addExpenseCategoryBottomFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeAddExpenseCategoryBottomFragment.AddExpenseCategoryBottomFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeAddExpenseCategoryBottomFragment.AddExpenseCategoryBottomFragmentSubcomponent.Factory get(
          ) {
        return new AddExpenseCategoryBottomFragmentSubcomponentFactory();
      }
    };
    this.expenseCategoriesFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeExpenseCategoriesFragment.ExpenseCategoriesFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeExpenseCategoriesFragment.ExpenseCategoriesFragmentSubcomponent.Factory get(
          ) {
        return new ExpenseCategoriesFragmentSubcomponentFactory();
      }
    };
    this.expensesFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeExpensesFragment.ExpensesFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeExpensesFragment.ExpensesFragmentSubcomponent.Factory get(
          ) {
        return new ExpensesFragmentSubcomponentFactory();
      }
    };
    this.subscriptionsFragmentSubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeSubscriptionsFragment.SubscriptionsFragmentSubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeSubscriptionsFragment.SubscriptionsFragmentSubcomponent.Factory get(
          ) {
        return new SubscriptionsFragmentSubcomponentFactory();
      }
    };
    // The last of the 26 providers. Its factory leads to a subcomponent that, like the
    // subscriptions one, builds a ViewModel factory from the application alone.
    this.settingsActivitySubcomponentFactoryProvider = new Provider<ContributorsModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public ContributorsModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory get(
          ) {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    // DoubleCheck.provider calls the module's factory on the first get() and returns that same
    // cached object afterwards, including across threads. This is what makes the Application a
    // single shared instance for the whole component.
    this.provideApplicationProvider = DoubleCheck.provider(ContextModule_ProvideApplicationFactory.create(contextModuleParam));
    // Wrapped the same way, so however many repositories are constructed, the DataModule is asked
    // for a NetworkService only once.
    this.provideNetworkServiceProvider = DoubleCheck.provider(DataModule_ProvideNetworkServiceFactory.create(dataModuleParam));
    // The database is created lazily, on the first repository construction, and then reused.
    // Nothing here opens it at component build time.
    this.providesDatabaseProvider = DoubleCheck.provider(DataModule_ProvidesDatabaseFactory.create(dataModuleParam));
    // Also lazy and cached. Both this and provideApplicationProvider come from the ContextModule
    // instance passed to the Builder, which this component keeps referencing through the
    // factories.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
  }

  /**
   * The component's only public injection point. It is expected to be called with the App so that
   * the App holds the dispatching injector before any screen asks for injection.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the App's injector field through App_MembersInjector and returns the same instance.
   * inject ignores the return value, so the return exists only for chaining.
   */
  private App injectApp(App instance) {
    // Each call builds a new map and a new DispatchingAndroidInjector. A second inject(App) call
    // would replace the App's injector with a fresh but equivalent one.
    App_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Collects the two modules for construction. Setters return the same Builder for chaining, and
   * calling a setter again overwrites the earlier module.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    /**
     * Stays null until contextModule(...) is called. build() checks it before using it.
     */
    private ContextModule contextModule;

    private DataModule dataModule;

    /**
     * Rejects a null module at once: Preconditions.checkNotNull throws a NullPointerException, so
     * a null never reaches build().
     */
    @Override
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Same null rejection as contextModule. This module supplies the network service and database
     * factories used in initialize.
     */
    @Override
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Each build() call creates a new component, with new singleton providers, from the modules
     * currently held. Calling it twice on one Builder gives two components that share the module
     * objects but not their cached singletons.
     */
    @Override
    public ApplicationComponent build() {
      // Throws if contextModule was never set. Both checks run before construction, so a
      // half-configured component is never created.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      // Arguments go in data-then-context order to match the private constructor's parameter list.
      return new DaggerApplicationComponent(dataModule, contextModule);
    }
  }

  /**
   * Turns a ClientsActivity into its subcomponent. Every factory class below follows the same
   * pattern: reject a null screen, then return a new subcomponent object, with nothing cached
   * between calls.
   */
  private final class ClientsActivitySubcomponentFactory implements ContributorsModule_ContributeClientsActivity.ClientsActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeClientsActivity.ClientsActivitySubcomponent create(
        ClientsActivity instance) {
      // A null screen fails here with a NullPointerException rather than later inside inject.
      Preconditions.checkNotNull(instance);
      // The activity is passed to the subcomponent constructor, whose body is empty, so the
      // subcomponent keeps no reference to it.
      return new ClientsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * A dispatch for CreateClientActivity.class reaches this factory. The subcomponent it returns
   * injects a CreateClientViewModel.Factory.
   */
  private final class CreateClientActivitySubcomponentFactory implements ContributorsModule_ContributeCreateClientActivity.CreateClientActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeCreateClientActivity.CreateClientActivitySubcomponent create(
        CreateClientActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CreateClientActivitySubcomponentImpl(instance);
    }
  }

  private final class CreateAppointmentActivitySubcomponentFactory implements ContributorsModule_ContributeCreateAppointmentActivity.CreateAppointmentActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeCreateAppointmentActivity.CreateAppointmentActivitySubcomponent create(
        CreateAppointmentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CreateAppointmentActivitySubcomponentImpl(instance);
    }
  }

  private final class ClientDetailsActivitySubcomponentFactory implements ContributorsModule_ContributeClientDetailsActivity.ClientDetailsActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeClientDetailsActivity.ClientDetailsActivitySubcomponent create(
        ClientDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ClientDetailsActivitySubcomponentImpl(instance);
    }
  }

  private final class ClientsFragmentSubcomponentFactory implements ContributorsModule_ContributeClientsFragment.ClientsFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeClientsFragment.ClientsFragmentSubcomponent create(
        ClientsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ClientsFragmentSubcomponentImpl(instance);
    }
  }

  private final class FinanceFragmentSubcomponentFactory implements ContributorsModule_ContributeFinanceFragment.FinanceFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeFinanceFragment.FinanceFragmentSubcomponent create(
        FinanceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FinanceFragmentSubcomponentImpl(instance);
    }
  }

  private final class AppointmentsFragmentSubcomponentFactory implements ContributorsModule_ContributeAppointmentsFragment.AppointmentsFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeAppointmentsFragment.AppointmentsFragmentSubcomponent create(
        AppointmentsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AppointmentsFragmentSubcomponentImpl(instance);
    }
  }

  private final class NewServiceDetailsActivitySubcomponentFactory implements ContributorsModule_ContributeNewServiceDetailsActivity.NewServiceDetailsActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeNewServiceDetailsActivity.NewServiceDetailsActivitySubcomponent create(
        NewServiceDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewServiceDetailsActivitySubcomponentImpl(instance);
    }
  }

  private final class NewServicesActivitySubcomponentFactory implements ContributorsModule_ContributeNewServicesActivity.NewServicesActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeNewServicesActivity.NewServicesActivitySubcomponent create(
        NewServicesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewServicesActivitySubcomponentImpl(instance);
    }
  }

  private final class CategoriesFragmentSubcomponentFactory implements ContributorsModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent create(
        CategoriesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CategoriesFragmentSubcomponentImpl(instance);
    }
  }

  private final class NewServicesFragmentSubcomponentFactory implements ContributorsModule_ContributeNewServicesFragment.NewServicesFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeNewServicesFragment.NewServicesFragmentSubcomponent create(
        NewServicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NewServicesFragmentSubcomponentImpl(instance);
    }
  }

  private final class CalendarFragmentSubcomponentFactory implements ContributorsModule_ContributeCalendarFragment.CalendarFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeCalendarFragment.CalendarFragmentSubcomponent create(
        CalendarFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CalendarFragmentSubcomponentImpl(instance);
    }
  }

  private final class ProfileFragmentSubcomponentFactory implements ContributorsModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeProfileFragment.ProfileFragmentSubcomponent create(
        ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(instance);
    }
  }

  private final class AppointmentDetailsActivitySubcomponentFactory implements ContributorsModule_ContributeAppointmentDetailsActivity.AppointmentDetailsActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeAppointmentDetailsActivity.AppointmentDetailsActivitySubcomponent create(
        AppointmentDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AppointmentDetailsActivitySubcomponentImpl(instance);
    }
  }

  private final class AppointmentEditActivitySubcomponentFactory implements ContributorsModule_ContributeAppointmentEditActivity.AppointmentEditActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeAppointmentEditActivity.AppointmentEditActivitySubcomponent create(
        AppointmentEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AppointmentEditActivitySubcomponentImpl(instance);
    }
  }

  private final class NotificationsActivitySubcomponentFactory implements ContributorsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent create(
        NotificationsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Creates the main screen's subcomponent. A new subcomponent is made per injection, so state the
   * caller keeps in the returned object is not shared with later injections.
   */
  private final class MainActivitySubcomponentFactory implements ContributorsModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  private final class IncomeBottomFragmentSubcomponentFactory implements ContributorsModule_ContributeIncomeBottomFragment.IncomeBottomFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeIncomeBottomFragment.IncomeBottomFragmentSubcomponent create(
        IncomeBottomFragment instance) {
      Preconditions.checkNotNull(instance);
      return new IncomeBottomFragmentSubcomponentImpl(instance);
    }
  }

  private final class AccountActivitySubcomponentFactory implements ContributorsModule_ContributeAccountActivity.AccountActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeAccountActivity.AccountActivitySubcomponent create(
        AccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountActivitySubcomponentImpl(instance);
    }
  }

  private final class SyncDataActivitySubcomponentFactory implements ContributorsModule_ContributeSyncDataActivity.SyncDataActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeSyncDataActivity.SyncDataActivitySubcomponent create(
        SyncDataActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SyncDataActivitySubcomponentImpl(instance);
    }
  }

  private final class AddExpenseFragmentSubcomponentFactory implements ContributorsModule_ContributeAddExpenseFragment.AddExpenseFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeAddExpenseFragment.AddExpenseFragmentSubcomponent create(
        AddExpenseFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddExpenseFragmentSubcomponentImpl(instance);
    }
  }

  private final class AddExpenseCategoryBottomFragmentSubcomponentFactory implements ContributorsModule_ContributeAddExpenseCategoryBottomFragment.AddExpenseCategoryBottomFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeAddExpenseCategoryBottomFragment.AddExpenseCategoryBottomFragmentSubcomponent create(
        AddExpenseCategoryBottomFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AddExpenseCategoryBottomFragmentSubcomponentImpl(instance);
    }
  }

  private final class ExpenseCategoriesFragmentSubcomponentFactory implements ContributorsModule_ContributeExpenseCategoriesFragment.ExpenseCategoriesFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeExpenseCategoriesFragment.ExpenseCategoriesFragmentSubcomponent create(
        ExpenseCategoriesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ExpenseCategoriesFragmentSubcomponentImpl(instance);
    }
  }

  private final class ExpensesFragmentSubcomponentFactory implements ContributorsModule_ContributeExpensesFragment.ExpensesFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeExpensesFragment.ExpensesFragmentSubcomponent create(
        ExpensesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ExpensesFragmentSubcomponentImpl(instance);
    }
  }

  private final class SubscriptionsFragmentSubcomponentFactory implements ContributorsModule_ContributeSubscriptionsFragment.SubscriptionsFragmentSubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeSubscriptionsFragment.SubscriptionsFragmentSubcomponent create(
        SubscriptionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SubscriptionsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * The settings factory, the last of the 26. It checks for null exactly like the others before
   * building its subcomponent.
   */
  private final class SettingsActivitySubcomponentFactory implements ContributorsModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ContributorsModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Both this subcomponent and the NewServicesActivity one have empty inject bodies, so injecting
   * ClientsActivity through the dispatcher sets no fields at all.
   */
  private final class ClientsActivitySubcomponentImpl implements ContributorsModule_ContributeClientsActivity.ClientsActivitySubcomponent {
    private ClientsActivitySubcomponentImpl(ClientsActivity clientsActivity) {

    }

    /**
     * Does nothing with the activity. Any field ClientsActivity expects to be injected would stay
     * unset.
     */
    @Override
    public void inject(ClientsActivity clientsActivity) {
      
    }
  }

  /**
   * Wires the client creation screen. The constructor argument is unused, and all work happens
   * when inject is called.
   */
  private final class CreateClientActivitySubcomponentImpl implements ContributorsModule_ContributeCreateClientActivity.CreateClientActivitySubcomponent {
    private CreateClientActivitySubcomponentImpl(CreateClientActivity createClientActivity) {

    }

    /**
     * Builds a new ViewModel factory per injection, carrying the shared Application and a new
     * ClientRepositoryImpl over the shared singletons.
     */
    private CreateClientViewModel.Factory createClientViewModelFactory() {
      return new CreateClientViewModel.Factory(provideApplicationProvider.get(), clientRepositoryImpl());
    }

    @Override
    public void inject(CreateClientActivity createClientActivity) {
      injectCreateClientActivity(createClientActivity);
    }

    /**
     * Worked path: a lookup of CreateClientActivity.class yields
     * createClientActivitySubcomponentFactoryProvider. Its get() gives a new factory,
     * create(activity) checks for null and returns this subcomponent, and inject(activity) lands
     * here to set the activity's ViewModel factory.
     */
    private CreateClientActivity injectCreateClientActivity(CreateClientActivity instance) {
      CreateClientActivity_MembersInjector.injectVmFactory(instance, createClientViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the appointment creation screen with a factory over the appointment repository only.
   */
  private final class CreateAppointmentActivitySubcomponentImpl implements ContributorsModule_ContributeCreateAppointmentActivity.CreateAppointmentActivitySubcomponent {
    private CreateAppointmentActivitySubcomponentImpl(CreateAppointmentActivity createAppointmentActivity) {

    }

    /**
     * Recomputed per injection, so the new appointment screen never reuses a repository instance
     * from an earlier screen, though it shares that screen's database and network service.
     */
    private CreateAppointmentViewModel.Factory createAppointmentViewModelFactory() {
      return new CreateAppointmentViewModel.Factory(provideApplicationProvider.get(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(CreateAppointmentActivity createAppointmentActivity) {
      injectCreateAppointmentActivity(createAppointmentActivity);
    }

    private CreateAppointmentActivity injectCreateAppointmentActivity(
        CreateAppointmentActivity instance) {
      CreateAppointmentActivity_MembersInjector.injectVmFactory(instance, createAppointmentViewModelFactory());
      return instance;
    }
  }

  /**
   * The client details screen needs both client and appointment data.
   */
  private final class ClientDetailsActivitySubcomponentImpl implements ContributorsModule_ContributeClientDetailsActivity.ClientDetailsActivitySubcomponent {
    private ClientDetailsActivitySubcomponentImpl(
        ClientDetailsActivity clientDetailsActivity) {

    }

    /**
     * Argument order is application, client repository, then appointment repository. The same
     * order is used for the clients list and income screens.
     */
    private ClientDetailsViewModel.Factory clientDetailsViewModelFactory() {
      return new ClientDetailsViewModel.Factory(provideApplicationProvider.get(), clientRepositoryImpl(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(ClientDetailsActivity clientDetailsActivity) {
      injectClientDetailsActivity(clientDetailsActivity);
    }

    private ClientDetailsActivity injectClientDetailsActivity(ClientDetailsActivity instance) {
      ClientDetailsActivity_MembersInjector.injectVmFactory(instance, clientDetailsViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the clients list fragment. It uses the same repository pair as the client details screen
   * but a different ViewModel factory type.
   */
  private final class ClientsFragmentSubcomponentImpl implements ContributorsModule_ContributeClientsFragment.ClientsFragmentSubcomponent {
    private ClientsFragmentSubcomponentImpl(ClientsFragment clientsFragment) {

    }

    /**
     * Constructs two repositories per injection. Both share the one NetworkService, AppDatabase
     * and Context held by the component.
     */
    private ClientsViewModel.Factory clientsViewModelFactory() {
      return new ClientsViewModel.Factory(provideApplicationProvider.get(), clientRepositoryImpl(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(ClientsFragment clientsFragment) {
      injectClientsFragment(clientsFragment);
    }

    private ClientsFragment injectClientsFragment(ClientsFragment instance) {
      ClientsFragment_MembersInjector.injectVmFactory(instance, clientsViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the finance fragment, which has the widest set of constructor arguments outside the
   * account, profile and sync screens.
   */
  private final class FinanceFragmentSubcomponentImpl implements ContributorsModule_ContributeFinanceFragment.FinanceFragmentSubcomponent {
    private FinanceFragmentSubcomponentImpl(FinanceFragment financeFragment) {

    }

    private FinanceViewModel.Factory financeViewModelFactory() {
      // Passes four data sources after the application. BillingRepositoryImpl is created with no
      // arguments, so unlike the other three it gets none of the component's singletons.
      return new FinanceViewModel.Factory(provideApplicationProvider.get(), clientRepositoryImpl(), appointmentRepositoryImpl(), expenseRepositoryImpl(), new BillingRepositoryImpl());
    }

    @Override
    public void inject(FinanceFragment financeFragment) {
      injectFinanceFragment(financeFragment);
    }

    private FinanceFragment injectFinanceFragment(FinanceFragment instance) {
      FinanceFragment_MembersInjector.injectVmFactory(instance, financeViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the appointments list fragment with a factory over the appointment repository.
   */
  private final class AppointmentsFragmentSubcomponentImpl implements ContributorsModule_ContributeAppointmentsFragment.AppointmentsFragmentSubcomponent {
    private AppointmentsFragmentSubcomponentImpl(AppointmentsFragment appointmentsFragment) {

    }

    /**
     * A new factory and repository on every injection of the fragment. The cost is small because
     * the heavy objects come from DoubleCheck caches.
     */
    private AppointmentsViewModel.Factory appointmentsViewModelFactory() {
      return new AppointmentsViewModel.Factory(provideApplicationProvider.get(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(AppointmentsFragment appointmentsFragment) {
      injectAppointmentsFragment(appointmentsFragment);
    }

    private AppointmentsFragment injectAppointmentsFragment(AppointmentsFragment instance) {
      AppointmentsFragment_MembersInjector.injectVmFactory(instance, appointmentsViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the new-service details activity.
   */
  private final class NewServiceDetailsActivitySubcomponentImpl implements ContributorsModule_ContributeNewServiceDetailsActivity.NewServiceDetailsActivitySubcomponent {
    private NewServiceDetailsActivitySubcomponentImpl(
        NewServiceDetailsActivity newServiceDetailsActivity) {

    }

    /**
     * Gets its own NewServiceRepositoryImpl. Any in-memory state that repository holds is not
     * shared with the one given to NewServicesFragment.
     */
    private NewServiceDetailsViewModel.Factory newServiceDetailsViewModelFactory() {
      return new NewServiceDetailsViewModel.Factory(provideApplicationProvider.get(), newServiceRepositoryImpl());
    }

    @Override
    public void inject(NewServiceDetailsActivity newServiceDetailsActivity) {
      injectNewServiceDetailsActivity(newServiceDetailsActivity);
    }

    private NewServiceDetailsActivity injectNewServiceDetailsActivity(
        NewServiceDetailsActivity instance) {
      NewServiceDetailsActivity_MembersInjector.injectVmFactory(instance, newServiceDetailsViewModelFactory());
      return instance;
    }
  }

  /**
   * Like the ClientsActivity subcomponent, it registers a screen but injects nothing.
   */
  private final class NewServicesActivitySubcomponentImpl implements ContributorsModule_ContributeNewServicesActivity.NewServicesActivitySubcomponent {
    private NewServicesActivitySubcomponentImpl(NewServicesActivity newServicesActivity) {

    }

    /**
     * Empty on purpose or not, this sets no fields on NewServicesActivity. Any screen content that
     * needs a ViewModel factory must come from a fragment that is injected separately.
     */
    @Override
    public void inject(NewServicesActivity newServicesActivity) {
      
    }
  }

  /**
   * Wires the categories fragment over the categories repository, whose constructor takes context
   * before database.
   */
  private final class CategoriesFragmentSubcomponentImpl implements ContributorsModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent {
    private CategoriesFragmentSubcomponentImpl(CategoriesFragment categoriesFragment) {

    }

    /**
     * Calls categoriesRepositoryImpl, which is also used by the sync screen. Each caller gets its
     * own instance.
     */
    private CategoriesViewModel.Factory categoriesViewModelFactory() {
      return new CategoriesViewModel.Factory(provideApplicationProvider.get(), categoriesRepositoryImpl());
    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment(categoriesFragment);
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      CategoriesFragment_MembersInjector.injectVmFactory(instance, categoriesViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the new-services list fragment.
   */
  private final class NewServicesFragmentSubcomponentImpl implements ContributorsModule_ContributeNewServicesFragment.NewServicesFragmentSubcomponent {
    private NewServicesFragmentSubcomponentImpl(NewServicesFragment newServicesFragment) {

    }

    /**
     * Same repository type as the service details screen, built as a new instance.
     */
    private NewServicesViewModel.Factory newServicesViewModelFactory() {
      return new NewServicesViewModel.Factory(provideApplicationProvider.get(), newServiceRepositoryImpl());
    }

    @Override
    public void inject(NewServicesFragment newServicesFragment) {
      injectNewServicesFragment(newServicesFragment);
    }

    private NewServicesFragment injectNewServicesFragment(NewServicesFragment instance) {
      NewServicesFragment_MembersInjector.injectVmFactory(instance, newServicesViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the calendar fragment used during appointment creation, with a factory over the
   * appointment repository.
   */
  private final class CalendarFragmentSubcomponentImpl implements ContributorsModule_ContributeCalendarFragment.CalendarFragmentSubcomponent {
    private CalendarFragmentSubcomponentImpl(CalendarFragment calendarFragment) {

    }

    /**
     * Reads the application and appointment data only; the calendar is given no client or service
     * repositories.
     */
    private CalendarViewModel.Factory calendarViewModelFactory() {
      return new CalendarViewModel.Factory(provideApplicationProvider.get(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(CalendarFragment calendarFragment) {
      injectCalendarFragment(calendarFragment);
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      CalendarFragment_MembersInjector.injectVmFactory(instance, calendarViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the profile fragment, which draws on four repositories.
   */
  private final class ProfileFragmentSubcomponentImpl implements ContributorsModule_ContributeProfileFragment.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragment profileFragment) {

    }

    private ProfileViewModel.Factory profileViewModelFactory() {
      // Argument order is client, appointment, new service, then auth. AccountViewModel.Factory
      // receives the same four repository types in a different order, so the two lists must not be
      // copied between them.
      return new ProfileViewModel.Factory(provideApplicationProvider.get(), clientRepositoryImpl(), appointmentRepositoryImpl(), newServiceRepositoryImpl(), authRepositoryImpl());
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectVmFactory(instance, profileViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the appointment details activity.
   */
  private final class AppointmentDetailsActivitySubcomponentImpl implements ContributorsModule_ContributeAppointmentDetailsActivity.AppointmentDetailsActivitySubcomponent {
    private AppointmentDetailsActivitySubcomponentImpl(
        AppointmentDetailsActivity appointmentDetailsActivity) {

    }

    /**
     * This same factory type, built the same way, is also what the edit screen receives.
     */
    private AppointmentDetailsViewModel.Factory appointmentDetailsViewModelFactory() {
      return new AppointmentDetailsViewModel.Factory(provideApplicationProvider.get(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(AppointmentDetailsActivity appointmentDetailsActivity) {
      injectAppointmentDetailsActivity(appointmentDetailsActivity);
    }

    private AppointmentDetailsActivity injectAppointmentDetailsActivity(
        AppointmentDetailsActivity instance) {
      AppointmentDetailsActivity_MembersInjector.injectVmFactory(instance, appointmentDetailsViewModelFactory());
      return instance;
    }
  }

  /**
   * The edit screen has no ViewModel factory type of its own. It is injected with the details
   * factory built over the appointment repository.
   */
  private final class AppointmentEditActivitySubcomponentImpl implements ContributorsModule_ContributeAppointmentEditActivity.AppointmentEditActivitySubcomponent {
    private AppointmentEditActivitySubcomponentImpl(
        AppointmentEditActivity appointmentEditActivity) {

    }

    /**
     * Identical in body to the details subcomponent's method. A change to how appointment details
     * are built would need to be made in both places.
     */
    private AppointmentDetailsViewModel.Factory appointmentDetailsViewModelFactory() {
      return new AppointmentDetailsViewModel.Factory(provideApplicationProvider.get(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(AppointmentEditActivity appointmentEditActivity) {
      injectAppointmentEditActivity(appointmentEditActivity);
    }

    private AppointmentEditActivity injectAppointmentEditActivity(
        AppointmentEditActivity instance) {
      // The edit activity's vmFactory field receives an AppointmentDetailsViewModel.Factory, so
      // its declared field type must accept that factory.
      AppointmentEditActivity_MembersInjector.injectVmFactory(instance, appointmentDetailsViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the notifications activity with a factory over appointment data.
   */
  private final class NotificationsActivitySubcomponentImpl implements ContributorsModule_ContributeNotificationsActivity.NotificationsActivitySubcomponent {
    private NotificationsActivitySubcomponentImpl(
        NotificationsActivity notificationsActivity) {

    }

    /**
     * Uses the appointment repository only. The notifications screen gets no client or service
     * repository from here.
     */
    private NotificationsViewModel.Factory notificationsViewModelFactory() {
      return new NotificationsViewModel.Factory(provideApplicationProvider.get(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(NotificationsActivity notificationsActivity) {
      injectNotificationsActivity(notificationsActivity);
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      NotificationsActivity_MembersInjector.injectVmFactory(instance, notificationsViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the main activity. A new MainViewModel.Factory is made each time the activity is
   * injected, for example after it is recreated.
   */
  private final class MainActivitySubcomponentImpl implements ContributorsModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {

    }

    /**
     * Built over the shared application and a new appointment repository.
     */
    private MainViewModel.Factory mainViewModelFactory() {
      return new MainViewModel.Factory(provideApplicationProvider.get(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectVmFactory(instance, mainViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the income bottom sheet with client and appointment repositories.
   */
  private final class IncomeBottomFragmentSubcomponentImpl implements ContributorsModule_ContributeIncomeBottomFragment.IncomeBottomFragmentSubcomponent {
    private IncomeBottomFragmentSubcomponentImpl(IncomeBottomFragment incomeBottomFragment) {

    }

    /**
     * Uses the same repository pair and order as the clients screens, under
     * IncomeViewModel.Factory.
     */
    private IncomeViewModel.Factory incomeViewModelFactory() {
      return new IncomeViewModel.Factory(provideApplicationProvider.get(), clientRepositoryImpl(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(IncomeBottomFragment incomeBottomFragment) {
      injectIncomeBottomFragment(incomeBottomFragment);
    }

    private IncomeBottomFragment injectIncomeBottomFragment(IncomeBottomFragment instance) {
      IncomeBottomFragment_MembersInjector.injectVmFactory(instance, incomeViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the account activity, which draws on four repositories.
   */
  private final class AccountActivitySubcomponentImpl implements ContributorsModule_ContributeAccountActivity.AccountActivitySubcomponent {
    private AccountActivitySubcomponentImpl(AccountActivity accountActivity) {

    }

    private AccountViewModel.Factory accountViewModelFactory() {
      // Order here is auth, new service, client, then appointment, which differs from the profile
      // screen. Each argument must match AccountViewModel.Factory's constructor parameter order.
      return new AccountViewModel.Factory(provideApplicationProvider.get(), authRepositoryImpl(), newServiceRepositoryImpl(), clientRepositoryImpl(), appointmentRepositoryImpl());
    }

    @Override
    public void inject(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      AccountActivity_MembersInjector.injectVmFactory(instance, accountViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the data sync activity, the screen that touches the most repositories in this component.
   */
  private final class SyncDataActivitySubcomponentImpl implements ContributorsModule_ContributeSyncDataActivity.SyncDataActivitySubcomponent {
    private SyncDataActivitySubcomponentImpl(SyncDataActivity syncDataActivity) {

    }

    private SyncDataViewModel.Factory syncDataViewModelFactory() {
      // Builds six new repositories in one call: client, appointment, new service, auth,
      // categories and expense. All six share one NetworkService and one AppDatabase, and every
      // one except auth also shares one Context, because each reads the same DoubleCheck
      // providers.
      return new SyncDataViewModel.Factory(provideApplicationProvider.get(), clientRepositoryImpl(), appointmentRepositoryImpl(), newServiceRepositoryImpl(), authRepositoryImpl(), categoriesRepositoryImpl(), expenseRepositoryImpl());
    }

    @Override
    public void inject(SyncDataActivity syncDataActivity) {
      injectSyncDataActivity(syncDataActivity);
    }

    private SyncDataActivity injectSyncDataActivity(SyncDataActivity instance) {
      SyncDataActivity_MembersInjector.injectVmFactory(instance, syncDataViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the add-expense fragment with a factory over the expense repository.
   */
  private final class AddExpenseFragmentSubcomponentImpl implements ContributorsModule_ContributeAddExpenseFragment.AddExpenseFragmentSubcomponent {
    private AddExpenseFragmentSubcomponentImpl(AddExpenseFragment addExpenseFragment) {

    }

    /**
     * A new ExpenseRepositoryImpl per injection, over the shared singletons.
     */
    private AddExpenseViewModel.Factory addExpenseViewModelFactory() {
      return new AddExpenseViewModel.Factory(provideApplicationProvider.get(), expenseRepositoryImpl());
    }

    @Override
    public void inject(AddExpenseFragment addExpenseFragment) {
      injectAddExpenseFragment(addExpenseFragment);
    }

    private AddExpenseFragment injectAddExpenseFragment(AddExpenseFragment instance) {
      AddExpenseFragment_MembersInjector.injectVmFactory(instance, addExpenseViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the bottom sheet for adding an expense category. It uses the expense repository rather
   * than categoriesRepositoryImpl.
   */
  private final class AddExpenseCategoryBottomFragmentSubcomponentImpl implements ContributorsModule_ContributeAddExpenseCategoryBottomFragment.AddExpenseCategoryBottomFragmentSubcomponent {
    private AddExpenseCategoryBottomFragmentSubcomponentImpl(
        AddExpenseCategoryBottomFragment addExpenseCategoryBottomFragment) {

    }

    /**
     * Built from the application and expenseRepositoryImpl, like the other three expense screens.
     */
    private AddExpenseCategoryViewModel.Factory addExpenseCategoryViewModelFactory() {
      return new AddExpenseCategoryViewModel.Factory(provideApplicationProvider.get(), expenseRepositoryImpl());
    }

    @Override
    public void inject(AddExpenseCategoryBottomFragment addExpenseCategoryBottomFragment) {
      injectAddExpenseCategoryBottomFragment(addExpenseCategoryBottomFragment);
    }

    private AddExpenseCategoryBottomFragment injectAddExpenseCategoryBottomFragment(
        AddExpenseCategoryBottomFragment instance) {
      AddExpenseCategoryBottomFragment_MembersInjector.injectVmFactory(instance, addExpenseCategoryViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the expense categories list. Like the add-category sheet, it reads through the expense
   * repository.
   */
  private final class ExpenseCategoriesFragmentSubcomponentImpl implements ContributorsModule_ContributeExpenseCategoriesFragment.ExpenseCategoriesFragmentSubcomponent {
    private ExpenseCategoriesFragmentSubcomponentImpl(
        ExpenseCategoriesFragment expenseCategoriesFragment) {

    }

    /**
     * Built the same way as the add-category factory, but under a different ViewModel factory
     * type.
     */
    private ExpenseCategoriesViewModel.Factory expenseCategoriesViewModelFactory() {
      return new ExpenseCategoriesViewModel.Factory(provideApplicationProvider.get(), expenseRepositoryImpl());
    }

    @Override
    public void inject(ExpenseCategoriesFragment expenseCategoriesFragment) {
      injectExpenseCategoriesFragment(expenseCategoriesFragment);
    }

    private ExpenseCategoriesFragment injectExpenseCategoriesFragment(
        ExpenseCategoriesFragment instance) {
      ExpenseCategoriesFragment_MembersInjector.injectVmFactory(instance, expenseCategoriesViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the expenses list fragment.
   */
  private final class ExpensesFragmentSubcomponentImpl implements ContributorsModule_ContributeExpensesFragment.ExpensesFragmentSubcomponent {
    private ExpensesFragmentSubcomponentImpl(ExpensesFragment expensesFragment) {

    }

    /**
     * Receives its own expense repository. Changes made through it reach the other expense screens
     * only through the shared database or network service, not through shared repository objects.
     */
    private ExpensesViewModel.Factory expensesViewModelFactory() {
      return new ExpensesViewModel.Factory(provideApplicationProvider.get(), expenseRepositoryImpl());
    }

    @Override
    public void inject(ExpensesFragment expensesFragment) {
      injectExpensesFragment(expensesFragment);
    }

    private ExpensesFragment injectExpensesFragment(ExpensesFragment instance) {
      ExpensesFragment_MembersInjector.injectVmFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the subscriptions fragment, the only fragment here whose ViewModel factory takes the
   * application alone.
   */
  private final class SubscriptionsFragmentSubcomponentImpl implements ContributorsModule_ContributeSubscriptionsFragment.SubscriptionsFragmentSubcomponent {
    private SubscriptionsFragmentSubcomponentImpl(SubscriptionsFragment subscriptionsFragment) {

    }

    /**
     * No repository is built, so injecting this fragment never triggers the first creation of the
     * database or network service.
     */
    private SubscriptionsViewModel.Factory subscriptionsViewModelFactory() {
      return new SubscriptionsViewModel.Factory(provideApplicationProvider.get());
    }

    @Override
    public void inject(SubscriptionsFragment subscriptionsFragment) {
      injectSubscriptionsFragment(subscriptionsFragment);
    }

    private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
      SubscriptionsFragment_MembersInjector.injectVmFactory(instance, subscriptionsViewModelFactory());
      return instance;
    }
  }

  /**
   * Wires the settings activity. Like subscriptions, it gets a ViewModel factory that takes only
   * the application.
   */
  private final class SettingsActivitySubcomponentImpl implements ContributorsModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity settingsActivity) {

    }

    /**
     * Only the Application singleton is read. If this is the first screen injected, this is the
     * call that creates it through the ContextModule.
     */
    private SettingsViewModel.Factory settingsViewModelFactory() {
      return new SettingsViewModel.Factory(provideApplicationProvider.get());
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // The last injection path in the component. It sets the settings activity's vmFactory field,
      // and nothing else, on the given instance.
      SettingsActivity_MembersInjector.injectVmFactory(instance, settingsViewModelFactory());
      return instance;
    }
  }
}
