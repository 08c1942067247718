/*
 * Holds one app-wide shared number, a launch count set to 2.
 */
package com.brarelin.beauty.utils

object Constants {
    const val FREE_APP_LAUNCH_COUNT = 2
}
