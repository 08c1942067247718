/*
 * Starts SyncDataActivity and returns the boolean download flag that activity sets on its result
 * intent.
 */
package com.brarelin.beauty.ui.profile.data

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SyncDataContract : ActivityResultContract<Unit, Boolean>() {
  override fun createIntent(context: Context, input: Unit): Intent =
      Intent(context, SyncDataActivity::class.java)

  /**
   * The result code is ignored; a null intent or a missing extra gives false.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
      intent?.getBooleanExtra(DATA_ARE_DOWNLOADED, false) ?: false

  companion object {
    const val DATA_ARE_DOWNLOADED: String = "DATA_ARE_DOWNLOADED"
  }
}
