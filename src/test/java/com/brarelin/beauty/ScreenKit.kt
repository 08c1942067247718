/*
 * Seeds rows straight into the app's Room database through TestSupport.io, and finds views on a
 * test's screen. Each seed helper builds an entity with a random UUID id, writes it and returns
 * it, so later helpers can link to it. The row and snackbar helpers lay out or walk the view tree,
 * running the main looper until the expected content appears.
 */
package com.brarelin.beauty

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarelin.beauty.TestSupport.io
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.database.tables.Appointment
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.Expense
import com.brarelin.beauty.database.tables.ExpenseCategory
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.models.Profile
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.UUID

/** Rows seeded into the app's Room database, and screen lookups. */
object ScreenKit {

    /** A profile in USD that the splash leaves, and no demo data. */
    fun reset() {
        Hawk.put("PROFILE", Profile().apply { currencySymbol = "USD" })
        // With this flag false, no demo appointment is seeded; AppointmentsTabTest deletes the key
        // to get the demo back.
        Hawk.put("IS_FIRST_LAUNCH", false)
    }

    /**
     * Builds the Date for that local day at the given hour in the system zone; for example, hour
     * 12 gives noon of that day.
     */
    fun at(day: LocalDate, hour: Int): Date = Date.from(day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant())

    fun client(name: String, phone: String? = null, insta: String? = null) = Client(UUID.randomUUID().toString()).apply {
        this.name = name
        this.phone = phone
        instaLink = insta
        io { clientDao.insertOrUpdate(this@apply) }
    }

    fun service(name: String, price: Double? = null, duration: Long = 3_600_000) = NewService(UUID.randomUUID().toString()).apply {
        this.name = name
        this.price = price
        this.duration = duration
        io { newServiceDao.insertOrUpdate(this@apply) }
    }

    /**
     * When no service is passed, the default argument runs first and inserts a new Manicure
     * service priced the same as the appointment.
     */
    fun appointment(
        client: Client, date: Date, price: Float = 100f, tips: Float? = null, service: NewService = service("Manicure", price.toDouble())
    ) = Appointment(UUID.randomUUID().toString()).apply {
        clientId = client.id
        this.date = date
        this.price = price
        this.tips = tips
        // The service goes in through the full-appointment insert, so its link row is written
        // together with the appointment.
        io { appointmentDao.insertFullAppointment(FullAppointment().also { it.appointment = this@apply; it.manyServices = listOf(service) }) }
    }

    fun category(name: String) = ExpenseCategory(UUID.randomUUID().toString(), name, Date()).also {
        io { expenseCategoryDao.insertOrUpdate(it) }
    }

    fun expense(category: ExpenseCategory, cost: Float, date: Date) =
        Expense(UUID.randomUUID().toString(), null, date, cost, category.id).also {
            io { expenseDao.insertOrUpdate(it) }
        }

    /** The recycler's rows, laid out so that taps reach their adapter positions. */
    fun rows(recycler: RecyclerView): List<View> {
        // A fixed 1080 by 4000 pixel size lets the recycler lay out its rows; without a layout
        // pass it would have no children to return or tap.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /** Taps a row once the list has loaded it. */
    fun tapRow(recycler: RecyclerView, index: Int) {
        // Waits on the adapter's item count rather than on child views, because rows only appear
        // once rows() lays the list out.
        TestSupport.waitUntil { (recycler.adapter?.itemCount ?: 0) > index }
        rows(recycler)[index].performClick()
    }

    fun assertSnackbar(activity: Activity, text: String) {
        // A timeout inside waitUntil throws; runCatching turns that into false, so the assertion
        // can report the snackbar texts that were actually shown.
        val shown = runCatching { TestSupport.waitUntil(5_000) { text in snackbarTexts(activity.window.decorView) } }.isSuccess
        assertTrue("snackbar \"$text\" not among ${snackbarTexts(activity.window.decorView)}", shown)
    }

    private fun snackbarTexts(view: View): List<String> = when {
        view.id == R.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { snackbarTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
