/*
 * Starts SubscriptionsActivity with a parcelable SubsInput under the "INPUT" extra and reads back
 * whether the user subscribed.
 */
package com.brarelin.beauty.ui.subscriptions

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SubsActivityContract : ActivityResultContract<SubsInput, SubsOutput?>() {
    override fun createIntent(context: Context, input: SubsInput): Intent {
        return Intent(context, SubscriptionsActivity::class.java).apply {
            putExtra(INPUT, input)
        }
    }

    /**
     * The result code is ignored. A null intent gives null, and a missing flag counts as not
     * subscribed.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SubsOutput? {
        return intent?.let {
            SubsOutput(
                isSubscribed = it.getBooleanExtra(IS_SUBSCRIBED_PARAMS, false)
            )
        }
    }

    companion object {
        val IS_SUBSCRIBED_PARAMS = "isSubscribed"
        val INPUT = "INPUT"
    }
}
