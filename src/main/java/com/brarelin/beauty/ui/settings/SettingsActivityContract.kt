/*
 * Starts SettingsActivity and returns the updated flag that finishWithResult puts on the result
 * intent.
 */
package com.brarelin.beauty.ui.settings

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SettingsActivityContract : ActivityResultContract<Unit, Boolean>() {
  override fun createIntent(context: Context, input: Unit): Intent =
    Intent(context, SettingsActivity::class.java)

  /**
   * The result code is not checked; with no intent or no extra the answer is false.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
    intent?.getBooleanExtra(ARE_SETTINGS_UPDATED, false) ?: false

  companion object {
    val ARE_SETTINGS_UPDATED: String = "ARE_SETTINGS_UPDATED"
  }
}
