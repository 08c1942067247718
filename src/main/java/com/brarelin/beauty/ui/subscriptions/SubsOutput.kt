/*
 * Parcelable result telling the caller whether a subscription was made.
 */
package com.brarelin.beauty.ui.subscriptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubsOutput(val isSubscribed: Boolean) : Parcelable
