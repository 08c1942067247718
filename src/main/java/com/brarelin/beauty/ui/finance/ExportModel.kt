/*
 * Groups lists of database rows into one object: categories, clients, appointments, services,
 * appointment-service links, expense categories and expenses. Every field carries @Expose, so a
 * Gson instance that skips unannotated fields still writes all of them. The first three lists
 * default to null and the other four default to empty lists.
 */
package com.brarelin.beauty.ui.finance

import com.google.gson.annotations.Expose
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.Category
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.database.tables.NewService

data class ExportModel(
        @Expose
        var categories: List<Category>? = null,
        @Expose
        var clients: List<Client>? = null,
        @Expose
        var appointments: List<Appointment>? = null,
        @Expose
        var services: List<NewService>? = emptyList(),
        @Expose
        var appointmentServices: List<AppointmentServiceManyToMany>? = emptyList(),
        @Expose
        var expenseCategories: List<ExpenseCategory>? = emptyList(),
        @Expose
        var expense: List<Expense>? = emptyList(),
)
