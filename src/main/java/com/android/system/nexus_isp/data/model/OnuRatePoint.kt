package com.android.system.nexus_isp.data.model

/** One traffic sample of the ONU, in kilobits per second each way. */
data class OnuRatePoint(val downKbps: Double, val upKbps: Double)
