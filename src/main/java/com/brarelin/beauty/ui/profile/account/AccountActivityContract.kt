/*
 * Launches AccountActivity through the Activity Result API and maps the reply to a Boolean read
 * from the IS_AUTH extra. The result is false when the intent or the extra is missing, whatever
 * the result code.
 */
package com.brarelin.beauty.ui.profile.account

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class AccountActivityContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return AccountActivity.newIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return intent?.getBooleanExtra(IS_AUTH,false)?:false
    }

    companion object {
        const val IS_AUTH = "IS_AUTH"
    }
}
