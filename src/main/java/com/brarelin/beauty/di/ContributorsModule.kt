/*
 * Tells dagger.android which activities and fragments can be injected. Each
 * @ContributesAndroidInjector method is never called; the annotation processor reads its return
 * type and generates a subcomponent plus an AndroidInjector factory for that class. The factories
 * only work once this module is included in a component that also installs the dagger.android
 * support modules, and each screen still has to request injection itself. A screen missing from
 * this list gets no factory, so injecting it fails at runtime with no injector factory bound for
 * its class.
 */
package com.brarelin.beauty.di

import com.brarelin.beauty.ui.appointments.create.CreateAppointmentActivity
import com.brarelin.beauty.ui.appointments.create.calendar.CalendarFragment
import com.brarelin.beauty.ui.appointments.details.AppointmentDetailsActivity
import com.brarelin.beauty.ui.appointments.edit.AppointmentEditActivity
import com.brarelin.beauty.ui.appointments.list.AppointmentsFragment
import com.brarelin.beauty.ui.categories.CategoriesFragment
import com.brarelin.beauty.ui.clients.create.CreateClientActivity
import com.brarelin.beauty.ui.clients.details.ClientDetailsActivity
import com.brarelin.beauty.ui.clients.list.ClientsActivity
import com.brarelin.beauty.ui.clients.list.ClientsFragment
import com.brarelin.beauty.ui.expense.addCategory.AddExpenseCategoryBottomFragment
import com.brarelin.beauty.ui.expense.addExpense.AddExpenseFragment
import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesFragment
import com.brarelin.beauty.ui.expense.expensesList.ExpensesFragment
import com.brarelin.beauty.ui.finance.FinanceFragment
import com.brarelin.beauty.ui.finance.income.IncomeBottomFragment
import com.brarelin.beauty.ui.main.MainActivity
import com.brarelin.beauty.ui.newservice.NewServiceDetailsActivity
import com.brarelin.beauty.ui.newservice.NewServicesActivity
import com.brarelin.beauty.ui.newservice.NewServicesFragment
import com.brarelin.beauty.ui.notifications.NotificationsActivity
import com.brarelin.beauty.ui.profile.ProfileFragment
import com.brarelin.beauty.ui.profile.account.AccountActivity
import com.brarelin.beauty.ui.profile.data.SyncDataActivity
import com.brarelin.beauty.ui.settings.SettingsActivity
import com.brarelin.beauty.ui.subscriptions.SubscriptionsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ContributorsModule {

    /**
     * All subcomponents generated here are siblings under the component that includes this module,
     * so a fragment gets no bindings from its host activity through these declarations.
     */
    @ContributesAndroidInjector
    fun contributeMainActivity(): MainActivity

    /**
     * Appointment screens follow: create, the calendar fragment from the create package, details,
     * edit and the list fragment.
     */
    @ContributesAndroidInjector
    fun contributeCreateAppointmentActivity(): CreateAppointmentActivity

    @ContributesAndroidInjector
    fun contributeCalendarFragment(): CalendarFragment

    @ContributesAndroidInjector
    fun contributeAppointmentDetailsActivity(): AppointmentDetailsActivity

    @ContributesAndroidInjector
    fun contributeAppointmentEditActivity(): AppointmentEditActivity

    /**
     * Empty parentheses declare no modules, so the generated subcomponent matches those made by
     * the bare annotation; modules would go inside them if this fragment needed extra bindings.
     */
    @ContributesAndroidInjector()
    fun contributeAppointmentsFragment(): AppointmentsFragment

    @ContributesAndroidInjector()
    fun contributeCategoriesFragment(): CategoriesFragment

    @ContributesAndroidInjector()
    fun contributeFinanceFragment(): FinanceFragment

    @ContributesAndroidInjector
    fun contributeProfileFragment(): ProfileFragment

    @ContributesAndroidInjector
    fun contributeAccountActivity(): AccountActivity

    /**
     * Client screens: list activity, create, details and the list fragment.
     */
    @ContributesAndroidInjector
    fun contributeClientsActivity(): ClientsActivity

    @ContributesAndroidInjector
    fun contributeCreateClientActivity(): CreateClientActivity

    @ContributesAndroidInjector
    fun contributeClientDetailsActivity(): ClientDetailsActivity

    @ContributesAndroidInjector
    fun contributeClientsFragment(): ClientsFragment

    @ContributesAndroidInjector
    fun contributeSettingsActivity(): SettingsActivity

    /**
     * New-service activities; the matching fragment is registered further down, at
     * contributeNewServicesFragment.
     */
    @ContributesAndroidInjector
    fun contributeNewServicesActivity(): NewServicesActivity

    @ContributesAndroidInjector
    fun contributeNewServiceDetailsActivity(): NewServiceDetailsActivity

    /**
     * Expense screens, including the bottom fragment for adding a category; each needs its own
     * entry even when it is shown inside another screen.
     */
    @ContributesAndroidInjector()
    fun contributeExpensesFragment(): ExpensesFragment

    @ContributesAndroidInjector()
    fun contributeExpenseCategoriesFragment(): ExpenseCategoriesFragment

    @ContributesAndroidInjector()
    fun contributeAddExpenseCategoryBottomFragment(): AddExpenseCategoryBottomFragment

    @ContributesAndroidInjector
    fun contributeAddExpenseFragment(): AddExpenseFragment

    @ContributesAndroidInjector
    fun contributeSyncDataActivity(): SyncDataActivity

    @ContributesAndroidInjector
    fun contributeIncomeBottomFragment(): IncomeBottomFragment

    @ContributesAndroidInjector
    fun contributeSubscriptionsFragment(): SubscriptionsFragment

    @ContributesAndroidInjector
    fun contributeNewServicesFragment(): NewServicesFragment

    @ContributesAndroidInjector()
    fun contributeNotificationsActivity(): NotificationsActivity


}
