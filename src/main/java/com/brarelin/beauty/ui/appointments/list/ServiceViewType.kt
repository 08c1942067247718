/*
 * Declares two view types: Entity has ordinal 0 and Date has ordinal 1.
 */
package com.brarelin.beauty.ui.appointments.list

enum class ServiceViewType{
    Entity,
    Date
}
