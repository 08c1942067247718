/*
 * Robolectric tests of the data layer against the app's Room database. They cover day-range
 * queries, ordered service links on full appointments, per-category expense sums, the JSON
 * created_at key, import merging and migration from a version 1 file. Each test clears the tables
 * through initHost and builds a fresh DataModule, and repositories are queried with isConnected
 * false so results come from Room. Times are one fixed local midnight plus whole hours.
 */
package com.brarelin.beauty.database

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.brarelin.beauty.App
import com.brarelin.beauty.TestSupport.db
import com.brarelin.beauty.TestSupport.initHost
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.TestSupport.waitUntil
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.AppointmentServiceManyToMany
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.di.DataModule
import com.brarelin.beauty.repositories.AppointmentRepositoryImpl
import com.brarelin.beauty.repositories.ExpenseRepositoryImpl
import com.brarelin.beauty.ui.expense.categoriesList.ExpenseCategoriesViewModel
import com.brarelin.beauty.ui.finance.ExportModel
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private lateinit var module: DataModule
    private val hour = 3_600_000L
    /**
     * Local midnight of a fixed day with milliseconds cleared, so Date(day) compares equal to
     * dates read back from Room or parsed from JSON.
     */
    private val day = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, 10, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Before
    fun setUp() {
        initHost()
        module = DataModule(app)
    }

    /**
     * The first value delivered ends the wait; an error inside it is rethrown, and otherwise its
     * data must be non-null.
     */
    private fun <T> LiveData<Result<T>>.await(): T {
        var result: Result<T>? = null
        observeForever { result = it }
        waitUntil { result != null }
        result!!.error?.let { throw it }
        return result!!.data!!
    }

    private fun appointmentRepository() = AppointmentRepositoryImpl(module.provideNetworkService(), db, app)

    private fun appointment(id: String, time: Long, clientId: String? = null, price: Float? = null) =
        Appointment(id).apply { date = Date(time); this.clientId = clientId; this.price = price }

    private fun client(id: String, name: String) = Client(id).apply { this.name = name }

    @Test
    fun dayRangeReturnsThatDaysAppointmentsOnly() {
        io {
            appointmentDao.insertAll(listOf(
                appointment("before", day - hour), appointment("morning", day + 10 * hour),
                appointment("evening", day + 20 * hour), appointment("after", day + 25 * hour)))
        }

        // The range runs from day to day plus 24 hours: before, at minus 1 hour, and after, at
        // plus 25 hours, fall outside, while morning at plus 10 and evening at plus 20 fall
        // inside.
        val list = appointmentRepository().getAppointments(isConnected = false, fromDate = day, toDate = day + 24 * hour).await()

        assertEquals(setOf("morning", "evening"), list.map { it.appointment!!.id }.toSet())
    }

    @Test
    fun fullAppointmentKeepsItsServiceRowsInOrder() {
        val manicure = NewService("manicure")
        val pedicure = NewService("pedicure")
        io { newServiceDao.insertAll(listOf(manicure, pedicure)) }
        val full = FullAppointment().apply {
            appointment = appointment("a", day + 10 * hour)
            manyServices = listOf(pedicure, manicure)
        }
        val repository = appointmentRepository()

        io { appointmentDao.insertFullAppointment(full) }
        // Each link row stores its list position: pedicure, listed first, gets 0 and manicure gets
        // 1, and reading the appointment back keeps that order.
        assertEquals(setOf(AppointmentServiceManyToMany("a", "pedicure", 0), AppointmentServiceManyToMany("a", "manicure", 1)),
            io { appointmentServiceDao.getAll() }!!.toSet())
        assertEquals(listOf("pedicure", "manicure"), repository.getAppointment("a").await().manyServices!!.map { it.id })

        // Inserting again with only manicure replaces the links: the pedicure link is gone and
        // manicure moves to position 0.
        full.manyServices = listOf(manicure)
        io { appointmentDao.insertFullAppointment(full) }
        assertEquals(listOf(AppointmentServiceManyToMany("a", "manicure", 0)), io { appointmentServiceDao.getAll() })

        // Deleting the full appointment removes it and its links, but both service rows remain.
        io { appointmentDao.deleteFullAppointment(full) }
        assertNull(io { appointmentDao.get("a") })
        assertEquals(emptyList<AppointmentServiceManyToMany>(), io { appointmentServiceDao.getAll() })
        assertEquals(2, io { newServiceDao.getAll() }.size)
    }

    @Test
    fun expensesOfARangeSumPerCategory() {
        io {
            expenseCategoryDao.insertAll(listOf(ExpenseCategory("rent", "Rent"), ExpenseCategory("tools", "Tools")))
            // Over the week starting at day, rent has e1 at 10 plus e2 at 5.5 two days later, for
            // 15.5, and tools has e3 at 7. e4, an hour before day, and e5, 30 days later, fall
            // outside the range.
            expenseDao.insertAll(listOf(
                Expense("e1", createdAt = Date(day), cost = 10f, categoryId = "rent"),
                Expense("e2", createdAt = Date(day + 48 * hour), cost = 5.5f, categoryId = "rent"),
                Expense("e3", createdAt = Date(day + 5 * hour), cost = 7f, categoryId = "tools"),
                Expense("e4", createdAt = Date(day - hour), cost = 100f, categoryId = "rent"),
                Expense("e5", createdAt = Date(day + 30 * 24 * hour), cost = 100f, categoryId = "tools")))
        }
        val viewModel = ExpenseCategoriesViewModel(app, ExpenseRepositoryImpl(module.provideNetworkService(), db, app))

        val categories = viewModel.getCategoriesWithExpenses(Date(day), Date(day + 7 * 24 * hour)).await()
        // The same range is asked for through the view model and straight from its repository, and
        // both must give the same sums.
        val fromRepository = viewModel.expenseRepositoryImpl.getCategoriesWithExpenses(false, Date(day), Date(day + 7 * 24 * hour)).await()

        assertEquals(mapOf("rent" to 15.5, "tools" to 7.0), categories.associate { it.category!!.id to it.getCategorySumCost() })
        assertEquals(mapOf("rent" to 15.5, "tools" to 7.0), fromRepository.associate { it.category!!.id to it.getCategorySumCost() })
    }

    @Test
    fun serverJsonCreatedAtIsReadAndWrittenUnderItsKey() {
        // The quoted Z is literal text, so times are parsed in the default zone, which is why the
        // value equals local-midnight day. Only fields marked @Expose are read or written.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create()
        val json = "{\"id\":\"x\",\"created_at\":\"2024-03-10T00:00:00Z\"}"

        assertEquals(Date(day), gson.fromJson(json, Client::class.java).createdAt)
        assertEquals(Date(day), gson.fromJson(json, NewService::class.java).createdAt)
        assertEquals(Date(day), gson.fromJson(json, Appointment::class.java).createdAt)
        // Writing uses the same pattern, so createdAt comes back out under created_at as the same
        // string.
        assertTrue(gson.toJson(client("c1", "Anna").apply { createdAt = Date(day) }).contains("\"created_at\":\"2024-03-10T00:00:00Z\""))
    }

    @Test
    fun importReplacesTheRowsItNamesAndKeepsTheRest() {
        io {
            clientDao.insertAll(listOf(client("c1", "Old"), client("c2", "Other")))
            appointmentDao.insertAll(listOf(appointment("a1", day, "c1", 10f), appointment("a2", day + hour, "c1", 30f)))
            expenseCategoryDao.insertAll(listOf(ExpenseCategory("rent", "Rent")))
            expenseDao.insertAll(listOf(Expense("x1", createdAt = Date(day), cost = 10f, categoryId = "rent"), Expense("x2", createdAt = Date(day), cost = 3f, categoryId = "rent")))
        }
        // The export names c1, a1, the rent category and x1 with changed values; c2, a2 and x2 are
        // not part of it.
        val export = ExportModel(
            clients = listOf(client("c1", "New")),
            appointments = listOf(appointment("a1", day, "c1", 20f)),
            appointmentServices = listOf(AppointmentServiceManyToMany("a1", "s1", 0)),
            expenseCategories = listOf(ExpenseCategory("rent", "Rent and bills")),
            expense = listOf(Expense("x1", createdAt = Date(day), cost = 12f, categoryId = "rent")))

        assertTrue(io { appointmentRepository().importData(export) })

        // Rows the export names take its values, and the rest stay: c1 becomes New while c2 is
        // kept, a1's price 20 replaces 10 while a2 keeps 30, and x1's 12 replaces 10 while x2
        // keeps 3.
        assertEquals(mapOf("c1" to "New", "c2" to "Other"), io { clientDao.getAll() }.associate { it.id to it.name })
        assertEquals(mapOf("a1" to 20f, "a2" to 30f), io { appointmentDao.getOnlyAppointments() }.associate { it.id to it.price })
        assertEquals(listOf(AppointmentServiceManyToMany("a1", "s1", 0)), io { appointmentServiceDao.getAll() })
        assertEquals(listOf("Rent and bills"), io { expenseCategoryDao.getAll() }.map { it.name })
        assertEquals(mapOf("x1" to 12f, "x2" to 3f), io { expenseDao.getExpenses(0, Long.MAX_VALUE) }.associate { it.id to it.cost })
    }

    @Test
    fun versionOneDatabaseIsMigratedAndPassesRoomsSchemaCheck() {
        // Closes and drops the open database object and deletes its file, so the next
        // getAppDataBase opens the hand-built file below.
        db.close()
        AppDatabase.destroyDataBase()
        app.deleteDatabase("app.db")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("app.db"), null).apply {
            // Builds the version 1 layout by hand: a Client table, plus a Service table whose rows
            // carry clientId, date, price and status.
            execSQL("CREATE TABLE `Client` (`id` TEXT NOT NULL, `name` TEXT, `phone` TEXT, `instaLink` TEXT, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `Service` (`clientId` TEXT, `name` TEXT, `date` INTEGER, `comment` TEXT, `price` REAL, `tips` REAL, " +
                "`status` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            execSQL("INSERT INTO Client (id, name) VALUES ('c1', 'Anna')")
            execSQL("INSERT INTO Service VALUES ('c1', 'Manicure', $day, NULL, 25.0, NULL, 0, 's1')")
            // Setting the user version to 1 makes Room migrate the file from version 1 when it
            // opens it, and then check the resulting schema.
            version = 1
            close()
        }

        val migrated = AppDatabase.getAppDataBase(app)!!

        // The old Service row s1 is expected to come back as appointment s1, with the same date
        // and linked to client Anna.
        val appointment = io { migrated.appointmentDao.get("s1") }!!
        assertEquals(Date(day), appointment.appointment!!.date)
        assertEquals("Anna", appointment.clients!!.single().name)
        assertEquals(listOf("Anna"), io { migrated.clientDao.getAll() }.map { it.name })
    }
}
