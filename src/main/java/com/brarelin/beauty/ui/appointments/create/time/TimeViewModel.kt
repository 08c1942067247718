/*
 * Declares an empty view model that TimeFragment obtains for itself.
 */
package com.brarelin.beauty.ui.appointments.create.time

import androidx.lifecycle.ViewModel

class TimeViewModel : ViewModel() {
}
