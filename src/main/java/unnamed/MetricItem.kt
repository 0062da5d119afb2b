package unnamed

/**
 * One figure read from a diagnostics result (NetworkTestComponents.ResultCard): its [value] as
 * shown (decimal comma), its [unit] ("ms", "%", "Mbps" or none) and its [label].
 */
data class MetricItem(val value: String, val unit: String, val label: String)
