/*
 * A from/to date pair that can travel in an intent. It writes both dates as serializables and
 * reads them back in the same order.
 */
package com.brarelin.beauty.ui.expense

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ExpensesInput(
    val fromDate: Date,
    val toDate: Date,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: fromDate first, then toDate, or the two dates
     * come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
    }

    /**
     * Naming the companion CREATOR makes its instance the static CREATOR field that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ExpensesInput> {
        override fun createFromParcel(parcel: Parcel): ExpensesInput {
            return ExpensesInput(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<ExpensesInput?> {
            return arrayOfNulls(size)
        }
    }
}
