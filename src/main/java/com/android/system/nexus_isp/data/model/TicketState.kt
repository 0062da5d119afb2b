/*
 * Names the integer ticket-state codes; 6 and 7 have no constant here.
 */
package com.android.system.nexus_isp.data.model

object TicketState {
    const val PENDING = 1
    const val ASSIGNED = 2
    const val IN_PROGRESS = 3
    const val RESCHEDULED = 4
    const val COMPLETED = 5
    const val WAITING_APPROVAL = 8
}
