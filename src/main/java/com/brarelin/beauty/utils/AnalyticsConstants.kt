/*
 * Holds the string names used for analytics events and their parameters, grouped into
 * subscription, language and Drive upload and download sets, so each caller logs the same names
 * instead of typing its own literals.
 */
package com.brarelin.beauty.utils

object AnalyticsConstants {
    const val SUBS_SCREEN_VIEW = "SUBS_SCREEN_VIEW"
    const val SUBS_TRIAL_CLICK = "SUBS_TRIAL_CLICK"
    const val SUBS_REGULAR_CLICK = "SUBS_REGULAR_CLICK"
    const val SUBS_SUCCESS_DIALOG_VIEW = "SUBS_SUCCESS_DIALOG_VIEW"
    const val SUBS_ERROR = "SUBS_ERROR"
    const val SUBS_ERROR_CODE = "SUBS_ERROR_CODE"

    const val LANG = "LANG"
    const val LANG_TAG = "LANG_TAG"

    /**
     * The Drive constant names contain DATA, but the logged values do not, so reports show strings
     * such as DRIVE_DOWNLOAD_SUCCESS.
     */
    const val DRIVE_DOWNLOAD_DATA_SUCCESS = "DRIVE_DOWNLOAD_SUCCESS"
    const val DRIVE_DOWNLOAD_DATA_FAILED = "DRIVE_DOWNLOAD_FAILED"
    const val DRIVE_UPLOAD_DATA_FAILED = "DRIVE_UPLOAD_FAILED"
    const val DRIVE_UPLOAD_DATA_SUCCESS = "DRIVE_UPLOAD_SUCCESS"
    const val DRIVE_NAME = "DRIVE_NAME"
    const val DRIVE_EMAIL = "DRIVE_EMAIL"

}
