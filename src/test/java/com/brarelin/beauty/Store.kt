package com.brarelin.beauty

import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.database.tables.NewService
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.UUID
import kotlin.concurrent.thread

/** The Room database DataModule opens, used off the main thread as Room requires. */
object Store {

    val db: AppDatabase get() = AppDatabase.getAppDataBase(TestSupport.context)!!

    fun <T> io(block: AppDatabase.() -> T): T {
        var result: kotlin.Result<T>? = null
        thread { result = runCatching { db.block() } }.join()
        return result!!.getOrThrow()
    }

    /** The database instance is cached across tests, so each test starts by emptying it. */
    fun clear() = io { clearAllTables() }

    fun at(day: LocalDate, hour: Int): Date = Date.from(day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant())

    fun client(name: String) = Client(UUID.randomUUID().toString()).apply {
        this.name = name
        io { clientDao.insertOrUpdate(this@apply) }
    }

    fun appointment(date: Date, client: Client, price: Float = 100f, tips: Float? = null) = FullAppointment().apply {
        val service = NewService(UUID.randomUUID().toString()).apply {
            name = "Manicure"
            this.price = price.toDouble()
            duration = 3_600_000
        }
        appointment = Appointment(UUID.randomUUID().toString()).apply {
            this.date = date
            this.price = price
            this.tips = tips
            clientId = client.id
        }
        manyServices = listOf(service)
        io {
            newServiceDao.insertOrUpdate(service)
            appointmentDao.insertFullAppointment(this@apply)
        }
    }

    fun category(name: String) = ExpenseCategory(UUID.randomUUID().toString(), name, Date()).also {
        io { expenseCategoryDao.insertOrUpdate(it) }
    }

    fun expense(category: ExpenseCategory, cost: Float, date: Date) =
        Expense(UUID.randomUUID().toString(), null, date, cost, category.id).also {
            io { expenseDao.insertOrUpdate(it) }
        }
}
