/*
 * Loads appointments over a date range and splits them into a previous and a current month around
 * a boundary one month after the range start. It then turns those lists into money totals and
 * percentage comparison texts. getStatistics feeds a shared MediatorLiveData whose result map
 * holds the two lists under PREVIOUS_MONTH_KEY and CURRENT_MONTH_KEY, and a caller passes those
 * lists to the totals and info methods. Totals count only appointments already in the past. The
 * nested Factory builds the view model from injected repositories.
 */
package com.brarelin.beauty.ui.finance.income

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.R
import com.brarelin.beauty.base.ObservableAndroidViewModel
import com.brarelin.beauty.base.Result
import com.brarelin.beauty.database.relations.FullAppointment
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.repositories.AppointmentRepository
import com.brarelin.beauty.repositories.ClientRepository
import com.brarelin.beauty.utils.StringsUtils
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

class IncomeViewModel(
    val app: Application,
    var clientRepository: ClientRepository,
    var appointmentRepository: AppointmentRepository
) : ObservableAndroidViewModel(app) {
    var selectedYear = 0
    var selectedMonth = 0
    /**
     * Declared after selectedYear and selectedMonth, so its with block overwrites their zero
     * defaults with the current year and month; declaring them below this line would let their own
     * initializers reset them to 0.
     */
    var fromCalendar = with(Calendar.getInstance()) {
        selectedYear = this.get(Calendar.YEAR)
        selectedMonth = this.get(Calendar.MONTH)
        this
    }
    /**
     * Like fromCalendar, it holds the construction time until a caller moves it, so the default
     * range starts empty.
     */
    var toCalendar = Calendar.getInstance()

    /**
     * Pattern # prints no fraction digits, so a percentage such as 25.4 shows as 25.
     */
    var moneyFormatter = DecimalFormat("#")

    /**
     * Hawk returns null when nothing is stored under this key.
     */
    var profile: Profile? = Hawk.get("PROFILE")

    /**
     * Shared by every getStatistics call: each call adds another source, and any source that emits
     * replaces the value with its own split.
     */
    val mediatorStat = MediatorLiveData<Result<Map<String, MutableList<FullAppointment>>>>()

    fun getStatistics(
        from: Calendar = this.fromCalendar,
        to: Calendar = this.toCalendar
    ): LiveData<Result<Map<String, MutableList<FullAppointment>>>> {
        // Re-read on each load so the stored profile is current at that moment, not only at
        // construction.
        profile = Hawk.get("PROFILE")
        mediatorStat.addSource(
            appointmentRepository.getAppointments(
                false,
                from.time.time,
                to.time.time
            )
        ) { rawData ->

            val cal = Calendar.getInstance()
            // The boundary is one month after from; for example, from 1 March 10:00 gives 1 April
            // 10:00, so a 15 March appointment goes to the previous list and a 5 April one to the
            // current list.
            cal.timeInMillis = from.time.time
            cal.add(Calendar.MONTH, 1)

            // Stays empty when rawData.data is null.
            var currentMonthData = mutableListOf<FullAppointment>()
            // Appointments from the boundary on count as current, those before it as previous. A
            // null appointment or date throws.
            rawData.data
                ?.filter { it.appointment!!.date!!.compareTo(cal.time) >= 0 }
                ?.toMutableList()
                ?.let {
                    currentMonthData = it
                }

            var previousMonthData = mutableListOf<FullAppointment>()
            rawData.data
                ?.filter { it.appointment!!.date!!.compareTo(cal.time) < 0 }
                ?.toMutableList()
                ?.let {
                    previousMonthData = it
                }

            // A failed load is posted with its error and no lists, so it does not show up as two
            // empty lists.
            rawData.error?.printStackTrace()

            val result = Result<Map<String, MutableList<FullAppointment>>>()
            result.error = rawData.error
            if (rawData.error == null) result.data = mapOf(
                PREVIOUS_MONTH_KEY to previousMonthData,
                CURRENT_MONTH_KEY to currentMonthData
            )
            // addSource observers run on the main thread, so setting value directly here is
            // allowed.
            mediatorStat.value = result
        }

        // The same mediator is returned each time, so observers attached earlier also receive
        // later loads.
        return mediatorStat
    }

    /**
     * Sums price over appointments dated before now, so upcoming ones are left out; a null list
     * gives 0 and a null appointment or price is skipped, but a null date throws. For example,
     * past prices 30 and 20 plus a future 50 give 50.
     */
    fun getServicesMoney(data: List<FullAppointment>?): Float {
        var result = 0.toFloat()

        data?.forEach {
            it.appointment?.let { appointment ->
                if (appointment.date!!.before(Date())) {
                    appointment.price?.let {
                        result += it
                    }
                }
            }
        }

        return result
    }

    /**
     * Same rule as getServicesMoney, summing tips instead of price.
     */
    fun getTipsMoney(data: List<FullAppointment>?): Float {
        var result = 0.toFloat()

        data?.forEach {
            it.appointment?.let { appointment ->
                if (appointment.date!!.before(Date())) {
                    appointment.tips?.let {
                        result += it
                    }
                }
            }
        }

        return result
    }

    fun getServicesIncomeInfo(
        currentMonthData: List<FullAppointment>?,
        previousMonthData: List<FullAppointment>?
    ): SpannableString {
        val currentMonthIncome = getServicesMoney(currentMonthData)
        val previousMonthIncome = getServicesMoney(previousMonthData)

        // if current or previous month has no income
        if (previousMonthIncome == 0f || currentMonthIncome == 0f)
            // The early return also keeps the division below from dividing by a zero previous
            // total.
            return SpannableString("")

        // Percentage change against the previous month: previous 200 and current 250 give 25,
        // current 150 gives -25.
        val compare = (currentMonthIncome - previousMonthIncome) / previousMonthIncome * 100
        var compareInfo = SpannableString("")
        when {
            compare > 0 -> {
                val format = app.getString(R.string.finance_income_info)
                val text = String.format(
                    format,
                    moneyFormatter.format(abs(compare)),
                    app.getString(R.string.more)
                )

                // Only a rise goes through colorizedStatInfo, with the "%" marker and the digit
                // count of the whole part (2 for 25.x); a fall stays plain text.
                compareInfo = StringsUtils.colorizedStatInfo(
                    text,
                    "%",
                    abs(compare).toInt().toString().length,
                    app.baseContext
                )
            }
            compare < 0 -> {
                val format = app.getString(R.string.finance_income_info)
                val text = String.format(
                    format,
                    moneyFormatter.format(abs(compare)),
                    app.getString(R.string.less)
                )

                compareInfo = SpannableString(text)
            }
            else -> {
                // Reached only when both non-zero totals are equal.
                compareInfo = SpannableString(app.getString(R.string.finance_income_info_equal))
            }
        }
        return compareInfo
    }

    /**
     * Mirrors getServicesIncomeInfo step for step but compares the tip totals from getTipsMoney.
     */
    fun getTipsIncomeInfo(
        currentMonthData: List<FullAppointment>?,
        previousMonthData: List<FullAppointment>?
    ): SpannableString {
        val currentMonthIncome = getTipsMoney(currentMonthData)
        val previousMonthIncome = getTipsMoney(previousMonthData)

        // if current or previous month has no income
        if (previousMonthIncome == 0f || currentMonthIncome == 0f)
            return SpannableString("")

        // For example, tips of 40 last month and 30 now give -25, which builds the less text.
        val compare = (currentMonthIncome - previousMonthIncome) / previousMonthIncome * 100
        val compareInfo: SpannableString
        when {
            compare > 0 -> {
                val format = app.getString(R.string.finance_income_info)
                val text = String.format(
                    format,
                    moneyFormatter.format(abs(compare)),
                    app.getString(R.string.more)
                )

                compareInfo = StringsUtils.colorizedStatInfo(
                    text,
                    "%",
                    abs(compare).toInt().toString().length,
                    app.baseContext
                )
            }
            compare < 0 -> {
                val format = app.getString(R.string.finance_income_info)
                val text = String.format(
                    format,
                    moneyFormatter.format(abs(compare)),
                    app.getString(R.string.less)
                )

                compareInfo = SpannableString(text)
            }
            else -> {
                compareInfo = SpannableString(app.getString(R.string.finance_income_info_equal))
            }
        }


        return compareInfo
    }


    companion object {
        /**
         * Keys of the map posted by getStatistics; callers read the two lists back with them.
         */
        const val PREVIOUS_MONTH_KEY = "1"
        const val CURRENT_MONTH_KEY = "2"
    }

    class Factory @Inject constructor(
        var application: Application,
        var clientRepository: ClientRepository,
        var appointmentRepository: AppointmentRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns an IncomeViewModel whatever modelClass asks for, through an unchecked cast.
            return IncomeViewModel(application, clientRepository, appointmentRepository) as T
        }
    }

}
