/*
 * Smooth scroller that, on vertical scrolls, aligns the target item's top with the list's top
 * edge.
 */
package com.brarelin.beauty.ui.appointments.list

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothRecyclerScroller(var context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
