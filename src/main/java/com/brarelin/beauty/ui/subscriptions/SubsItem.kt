/*
 * Mutable row model for one subscription option in the list.
 */
package com.brarelin.beauty.ui.subscriptions

class SubsItem(var iconRes: Int, var title: String, var description: String?, var inProgress: Boolean)
