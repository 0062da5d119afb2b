package unnamed

// Hands the collector and the value to the source's handler.
internal suspend fun streamForward(source: StreamSource, collector: ChannelHolder, value: Any?) {
    source.handler(collector, value)
}

// Collects the source's upstream with a collector bound to this scope and the given collector.
internal suspend fun streamCollect(scope: CoroutineContextHolder, source: AbstractCollectingSuspendable, collector: ChannelHolder) {
    // Each call gets its own CollectState, so separate collections never share it.
    val state = CollectState()
    val upstream = source.upstream
    upstream.collect(
        ForwardingCollector(
            state,
            
            scope,
            source,
            collector,
            0
        )
    )
}
