/*
 * Carries one contact's id, display name, all its phone numbers and an optional avatar URI.
 */
package com.brarelin.beauty.utils

import android.net.Uri

data class ContactData(
    val contactId: Long,
    val name: String,
    val phoneNumber: List<String>,
    val avatar: Uri?
)
