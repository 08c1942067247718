/*
 * A profile counts as subscribed when any purchase is stored, whatever its state.
 */
@file:JvmName("ProfileKt")

package com.brarelin.beauty.models

val Profile?.isSubscriptionActive: Boolean
    get() = this != null && subscriptionPurchase != null
