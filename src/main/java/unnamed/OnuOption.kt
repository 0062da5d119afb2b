package unnamed

/** One unauthorized ONU in the picker: its serial and the label shown for it. */
data class OnuOption(val sn: String, val description: String)
