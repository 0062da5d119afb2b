/*
 * String constants naming action kinds; each value is a plain lowercase tag.
 */
package com.android.system.nexus_isp.data.sync

object SyncActionType {
    const val OPEN = "open"
    const val COMPLETE = "complete"
    const val CANCEL = "cancel"
    const val RESCHEDULE = "reschedule"
    const val ASSIGN = "assign"
    const val NO_ANSWER = "no_answer"

}
