/*
 * Builds monthly finance figures for a selected month by setting them against the month before it.
 * initCalendar, changeYear or changeMonth set fromCalendar to the first of the previous month and
 * toCalendar to the first of the following month. getStatistics then reads appointments and
 * expenses for that span from the repositories. It publishes the appointments, split into
 * previous-month and current-month lists, through mediatorStat, and the expenses through
 * expensesUiState. getIncomeInfo, getAppointmentsInfo and getMonthNewClients take such lists and
 * turn them into display text.
 */
package com.brarelin.beauty.ui.finance

import android.app.Application
import android.text.SpannableString
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.ClientWithAppointments
import com.brarelin.beauty.database.relations.ExpenseWithCategory
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.BillingRepository
import com.brarelin.beauty.repositories.ClientRepository
import com.brarelin.beauty.repositories.ExpensesRepository
import com.brarelin.beauty.utils.StringsUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.absoluteValue

/**
 * Holds the selected period and three MediatorLiveData outputs; each output keeps a handle to its
 * last source so a new query replaces the old one instead of adding to it.
 */
class FinanceViewModel(
    val app: Application,
    var clientRepository: ClientRepository,
    var appointmentRepository: AppointmentRepository,
    var expensesRepository: ExpensesRepository,
    var billingRepository: BillingRepository,
) : ObservableAndroidViewModel(app) {


    companion object {
        /**
         * Keys of the map published by mediatorStat: "1" holds the month before the selected one,
         * "2" the selected month.
         */
        const val PREVIOUS_MONTH_KEY = "1"
        const val CURRENT_MONTH_KEY = "2"
    }

    var selectedYear: Int
    /**
     * Zero-based, as Calendar.MONTH is, so 0 is the first month of the year.
     */
    var selectedMonth: Int
    /**
     * Inclusive start of the two-month window once a range method has run; the selected month
     * starts one month later.
     */
    var fromCalendar: Calendar
    /**
     * End of the window: the first instant of the month after the selected one.
     */
    var toCalendar: Calendar
    /**
     * The "#" pattern prints no fraction digits, so a percentage of 12.6 shows as "13".
     */
    var moneyFormatter = DecimalFormat("#")
    var profile: Profile?

    val mediatorStat = MediatorLiveData<Result<Map<String, List<FullAppointment>>>>()
    val mediatorClients = MediatorLiveData<Result<String>>()
    val expensesUiState = MutableLiveData<List<ExpenseWithCategory>>()
    private var appointmentsSource: LiveData<Result<List<FullAppointment>>>? = null
    private var expensesSource: LiveData<Result<List<ExpenseWithCategory>>>? = null
    private var clientsSource: LiveData<Result<List<ClientWithAppointments>>>? = null

    /**
     * Until initCalendar, changeYear or changeMonth runs, both calendars hold the current instant,
     * giving an empty window.
     */
    init {
        val calendar: Calendar = Calendar.getInstance()
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH)
        fromCalendar = calendar
        toCalendar = Calendar.getInstance()
        profile = Profile.getInstance()
    }

    /**
     * Sums price plus tips of appointments already in the past, so booked but future visits add
     * nothing; a null price or tip adds nothing, and null data yields 0.
     */
    fun getRealMoney(data: List<FullAppointment>?): Float {
        var total = 0f

        data?.forEach {
            // Entries without an appointment are skipped, but a null date throws.
            it.appointment?.let { appointment ->
                if (appointment.date!!.before(Date())) {
                    val price = appointment.price
                    val tips = appointment.tips

                    if (price != null) {
                        total += price
                    }
                    if (tips != null) {
                        total += tips
                    }
                }
            }
        }

        return total
    }

    /**
     * Defaults read the fields at call time, so a range method must run first for a meaningful
     * window.
     */
    fun getStatistics(
        from: Calendar = fromCalendar,
        to: Calendar = toCalendar,
    ): LiveData<Result<Map<String, List<FullAppointment>>>> {
        // Read with isConnected = false and epoch-millisecond bounds covering both months.
        val appointmentsList =
            appointmentRepository.getAppointments(isConnected = false, fromDate = from.time.time, toDate = to.time.time)

        // The previous range's sources are removed, so only this range feeds mediatorStat.
        appointmentsSource?.let { mediatorStat.removeSource(it) }
        expensesSource?.let { mediatorStat.removeSource(it) }
        appointmentsSource = appointmentsList
        // Each appointments emission rebuilds the expenses query, and that inner listener keeps
        // the emission it was created with.
        mediatorStat.addSource(appointmentsList) { result ->

            val expensesLimited = Calendar.getInstance()
            // Expenses start one month after from, so they cover only the selected month, while
            // appointments cover both.
            expensesLimited.timeInMillis = from.time.time
            expensesLimited.add(Calendar.MONTH, 1)

            val expensesList =
                expensesRepository.getExpensesWithCategories(
                    isConnected = false,
                    fromDate = expensesLimited.time,
                    toDate = to.time
                )

            // This source replaces the previous one each time the appointments source emits, so
            // the result is rebuilt whenever either appointments or expenses change.
            expensesSource?.let { mediatorStat.removeSource(it) }
            expensesSource = expensesList
            mediatorStat.addSource(expensesList) { expensesReceived ->

                if (expensesReceived.data != null) {
                    // Expenses are pushed even when the appointments result carries an error.
                    expensesUiState.value = expensesReceived.data!!
                }

                var currentMonthAppointmentsList: MutableList<FullAppointment> = mutableListOf()
                var previousMonthAppointmentsList: MutableList<FullAppointment> = mutableListOf()

                // With no appointment data both lists stay empty, so the map still has both keys.
                result.data?.let { data ->

                    // Start of the current month splits the range into previous and current month
                    val itemTimeLimited = Calendar.getInstance()
                    itemTimeLimited.timeInMillis = from.time.time
                    itemTimeLimited.add(Calendar.MONTH, 1)

                    currentMonthAppointmentsList = data.filter {
                        // Compared against the start of the selected month, which belongs to it:
                        // with from at the first of the previous month, that start is from plus one
                        // month.
                        it.appointment!!.date!! >= itemTimeLimited.time
                    }.toMutableList()
                    previousMonthAppointmentsList = data.filter {
                        // An appointment or date that is null throws here.
                        it.appointment!!.date!! < itemTimeLimited.time
                    }.toMutableList()
                }

                val currentMap =
                        mapOf(PREVIOUS_MONTH_KEY to previousMonthAppointmentsList,
                            CURRENT_MONTH_KEY to currentMonthAppointmentsList
                        )

                result.error?.printStackTrace()

                // Data is set only when the appointments result has no error; the error itself is
                // always copied.
                mediatorStat.value = Result<Map<String, List<FullAppointment>>>().apply {
                    if (result.error == null) data = currentMap
                    error = result.error
                }
            }
        }
        return mediatorStat
    }

    /**
     * Counts clients who appear in the given list and had no appointment before the selected
     * month, and posts the count as text.
     */
    fun getMonthNewClients(currentMonthData: List<FullAppointment>?): LiveData<Result<String>> {
        // Rows are made distinct by their whole clients list, and then the id of each list's first
        // client is taken; an empty or null list throws.
        val clientsSet = currentMonthData?.distinctBy { it.clients }

        val listId = clientsSet?.map { it.clients!![0].id }

        Log.e("idList", listId?.size.toString())

        // A null list of ids becomes an empty one, so the query still runs.
        val clients = clientRepository.getClientsWithServices(isConnected = false, idList = listId.orEmpty())

        clientsSource?.let { mediatorClients.removeSource(it) }
        clientsSource = clients
        mediatorClients.addSource(clients) { clientsWithAppointments ->

            var newClients = emptyList<ClientWithAppointments>()

            clientsWithAppointments?.data?.let { listClientsReceived ->

                val itemTimeLimited = Calendar.getInstance()
                // Uses the fromCalendar field, not a parameter, so the cutoff follows the last
                // range method even when other data is passed in.
                itemTimeLimited.timeInMillis = fromCalendar.time.time
                itemTimeLimited.add(Calendar.MONTH, 1)

                Log.e("toCalendar", toCalendar.toString())

                // A client is new when none of their appointments is before the current month
                val newClientsFullList: MutableList<ClientWithAppointments> = mutableListOf()
                listClientsReceived.forEach {
                    // A client with a null appointments list is never counted as new.
                    it.appointments?.let { appointments ->
                        val filter = appointments.filter { appointment ->
                            appointment.date!!.before(itemTimeLimited.time)
                        }
                        if (filter.isEmpty()) {
                            newClientsFullList.add(it)
                        }
                    }
                }

                newClients = newClientsFullList
            }

            clientsWithAppointments?.error?.printStackTrace()
            val result = Result<String>()
            // Zero new clients gives the fixed empty text; otherwise the count fills the
            // formatter, e.g. 3 clients make the formatter receive 3.
            result.data = when {
                newClients.isEmpty() -> app.getString(R.string.new_clients_empty)
                else -> {
                    app.getString(R.string.new_clients_formatter).format(newClients.size)
                }
            }
            mediatorClients.value = result
        }
        return mediatorClients
    }

    /**
     * Compares earned money of the two months as a percentage of the previous month.
     */
    fun getIncomeInfo(
        currentMonthData: List<FullAppointment>?,
        previousMonthData: List<FullAppointment>?,
    ): SpannableString {
        val currentMonthMoney = getRealMoney(currentMonthData)

        val previousMonthMoney = getRealMoney(previousMonthData)

        // Returns empty text when either month earned nothing, which also avoids dividing by zero.
        if (previousMonthMoney == 0f || currentMonthMoney == 0f) return SpannableString("")

        val diff = currentMonthMoney - previousMonthMoney
        // Previous 200, current 250: diff 50, 50 / 200 * 100 = 25 percent up.
        val percentChange = ((diff / previousMonthMoney) * 100f)
        return when {
            percentChange > 0f -> {
                val percentTxt = String.format(app.getString(R.string.finance_income_info),
                    moneyFormatter.format(percentChange.absoluteValue),
                    app.getString(R.string.more)
                )
                // Given the digit count of the truncated whole percentage, e.g. 25 gives 2, along
                // with the "%" sign.
                StringsUtils.colorizedStatInfo(
                    percentTxt,
                    "%",
                    percentChange.absoluteValue.toInt().toString().length,
                    app.baseContext
                )
            }
            percentChange < 0f -> {
                val percentTxt = String.format(app.getString(R.string.finance_income_info),
                    moneyFormatter.format(percentChange.absoluteValue),
                    app.getString(R.string.less)
                )
                // A fall is returned as plain text, with no colouring.
                SpannableString(percentTxt)
            }
            else -> {
                // Reached only when both months earned exactly the same.
                SpannableString(app.getString(R.string.finance_income_info_equal))
            }
        }
    }

    /**
     * Reports the most frequent service list in the month with its count, or the empty-month text
     * for null or empty input.
     */
    fun getAppointmentsInfo(currentMonthData: List<FullAppointment>?): String {
        if (currentMonthData.isNullOrEmpty()) {
            return app.getString(R.string.finance_appointments_empty)
        }

        // The whole services list is the key, falling back to manyServices when services is null
        // or empty, so only identical lists share a count.
        val occurrenceMap = currentMonthData.groupingBy { appointment ->
            (if (appointment.services.isNullOrEmpty()) {
                appointment.manyServices
            } else {
                appointment.services
            })
        }.eachCount()

        // On a tie the group met first wins.
        val maxEntry = occurrenceMap.entries.maxByOrNull { it.value }

        var serviceMostOften = ""

        val services = maxEntry?.key

        // When the winning key is null or empty the result is an empty string; otherwise the first
        // service's name is shown.
        if (!services.isNullOrEmpty()) {
            serviceMostOften = String.format(app.getString(R.string.finance_appointments_formatter),
                maxEntry?.value,
                services[0].name
            )
        }

        return serviceMostOften

    }

    /**
     * Selected month 0: from becomes the first of month 11 of the year before, and to the first of
     * month 1 of the selected year, since add rolls the year over.
     */
    fun initCalendar() {
        fromCalendar = Calendar.getInstance()
        fromCalendar.set(Calendar.MILLISECOND, 0)
        fromCalendar.set(Calendar.SECOND, 0)
        fromCalendar.set(Calendar.MINUTE, 0)
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0)
        fromCalendar.set(Calendar.DATE, 1)
        fromCalendar.set(Calendar.YEAR, selectedYear)
        fromCalendar.set(Calendar.MONTH, selectedMonth)
        // Steps back one month so the window also holds the previous month for comparison.
        fromCalendar.add(Calendar.MONTH, -1)

        toCalendar = Calendar.getInstance()
        toCalendar.set(Calendar.MILLISECOND, 0)
        toCalendar.set(Calendar.SECOND, 0)
        toCalendar.set(Calendar.MINUTE, 0)
        toCalendar.set(Calendar.HOUR_OF_DAY, 0)
        toCalendar.set(Calendar.DATE, 1)
        toCalendar.set(Calendar.YEAR, selectedYear)
        toCalendar.set(Calendar.MONTH, selectedMonth)
        // Steps forward one month so the window ends where the month after the selected one
        // starts.
        toCalendar.add(Calendar.MONTH, 1)
    }

    /**
     * Stores the year and rebuilds the window in the same way as initCalendar, keeping the current
     * month.
     */
    fun changeYear(year: Int) {
        selectedYear = year
        fromCalendar = Calendar.getInstance()
        fromCalendar.set(Calendar.MILLISECOND, 0)
        fromCalendar.set(Calendar.SECOND, 0)
        fromCalendar.set(Calendar.MINUTE, 0)
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0)
        fromCalendar.set(Calendar.DATE, 1)
        fromCalendar.set(Calendar.YEAR, selectedYear)
        fromCalendar.set(Calendar.MONTH, selectedMonth)
        fromCalendar.add(Calendar.MONTH, -1)

        toCalendar = Calendar.getInstance()
        toCalendar.set(Calendar.MILLISECOND, 0)
        toCalendar.set(Calendar.SECOND, 0)
        toCalendar.set(Calendar.MINUTE, 0)
        toCalendar.set(Calendar.HOUR_OF_DAY, 0)
        toCalendar.set(Calendar.DATE, 1)
        toCalendar.set(Calendar.YEAR, selectedYear)
        toCalendar.set(Calendar.MONTH, selectedMonth)
        toCalendar.add(Calendar.MONTH, 1)
    }

    /**
     * Stores the month and rebuilds the window in the same way as initCalendar, keeping the
     * current year.
     */
    fun changeMonth(month: Int) {
        selectedMonth = month
        fromCalendar = Calendar.getInstance()
        fromCalendar.set(Calendar.MILLISECOND, 0)
        fromCalendar.set(Calendar.SECOND, 0)
        fromCalendar.set(Calendar.MINUTE, 0)
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0)
        fromCalendar.set(Calendar.DATE, 1)
        fromCalendar.set(Calendar.YEAR, selectedYear)
        fromCalendar.set(Calendar.MONTH, selectedMonth)
        fromCalendar.add(Calendar.MONTH, -1)

        toCalendar = Calendar.getInstance()
        toCalendar.set(Calendar.MILLISECOND, 0)
        toCalendar.set(Calendar.SECOND, 0)
        toCalendar.set(Calendar.MINUTE, 0)
        toCalendar.set(Calendar.HOUR_OF_DAY, 0)
        toCalendar.set(Calendar.DATE, 1)
        toCalendar.set(Calendar.YEAR, selectedYear)
        toCalendar.set(Calendar.MONTH, selectedMonth)
        toCalendar.add(Calendar.MONTH, 1)
    }

    /**
     * Injected factory that passes its repositories straight into a new view model.
     */
    class Factory @Inject constructor(
        var application: Application,
        var clientRepository: ClientRepository,
        var appointmentRepository: AppointmentRepository,
        var expensesRepository: ExpensesRepository,
        var billingRepository: BillingRepository,
    ) :
        ViewModelProvider.Factory {
        /**
         * Builds a FinanceViewModel whatever modelClass asks for, and casts it to T without a
         * check.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FinanceViewModel(
                application,
                clientRepository,
                appointmentRepository,
                expensesRepository,
                billingRepository
            ) as T
        }
    }
}
