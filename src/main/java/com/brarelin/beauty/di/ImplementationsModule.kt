package com.brarelin.beauty.di

import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.AppointmentRepositoryImpl
import com.brarelin.beauty.repositories.AuthRepository
import com.brarelin.beauty.repositories.AuthRepositoryImpl
import com.brarelin.beauty.repositories.BillingRepository
import com.brarelin.beauty.repositories.BillingRepositoryImpl
import com.brarelin.beauty.repositories.CategoriesRepository
import com.brarelin.beauty.repositories.CategoriesRepositoryImpl
import com.brarelin.beauty.repositories.ClientRepository
import com.brarelin.beauty.repositories.ClientRepositoryImpl
import com.brarelin.beauty.repositories.ExpenseRepositoryImpl
import com.brarelin.beauty.repositories.ExpensesRepository
import com.brarelin.beauty.repositories.NewServiceRepository
import com.brarelin.beauty.repositories.NewServiceRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class ImplementationsModule {

    @Binds
    internal abstract fun bindAuthRepository(
        entityRepository: AuthRepositoryImpl
    ): AuthRepository

    @Binds
    internal abstract fun bindAppointmentRepository(
        entityRepository: AppointmentRepositoryImpl
    ): AppointmentRepository

    @Binds
    internal abstract fun bindClientRepository(
        entityRepository: ClientRepositoryImpl
    ): ClientRepository

    @Binds
    internal abstract fun bindCategoriesRepository(
        entityRepository: CategoriesRepositoryImpl
    ): CategoriesRepository

    /**
     * The interface is ExpensesRepository, plural, while the implementation is
     * ExpenseRepositoryImpl; consumers must request the plural name.
     */
    @Binds
    internal abstract fun bindExpenseRepository(
        expenseRepository: ExpenseRepositoryImpl
    ): ExpensesRepository

    @Binds
    internal abstract fun bindBillingRepository(
        repository: BillingRepositoryImpl
    ): BillingRepository

    @Binds
    internal abstract fun bindNewServiceRepository(
        entityRepository: NewServiceRepositoryImpl
    ): NewServiceRepository
}
