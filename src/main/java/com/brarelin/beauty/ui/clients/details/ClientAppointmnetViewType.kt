/*
 * Marks each row of a client's appointment list as an entry or a header.
 */
package com.brarelin.beauty.ui.clients.details

enum class ClientAppointmnetViewType{
    Entity,
    Header
}
