/*
 * Parcelable argument for the subscriptions screen, with optional info dialog text.
 */
package com.brarelin.beauty.ui.subscriptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubsInput(val infoDialogText: String? = null) : Parcelable
