/*
 * Menu kinds that ProfileFragment uses to build rows and route taps.
 */
package com.brarelin.beauty.ui.profile

enum class ProfileMenu {
    CLIENTS,
    SERVICES,
    CATEGORIES,
    CURRENCY,
    NOTIFICATIONS,
    DATA,
    ABOUT_US,
    SETTINGS
}
