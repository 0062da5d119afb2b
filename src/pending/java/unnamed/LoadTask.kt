package unnamed

class LoadTask(
    private val owner: BusinessViewModel,
    private val caseIndex: Int
) {
    suspend operator fun invoke() {
        val repo = owner.repository
        when (caseIndex) {
            0 -> Coroutines.collectFlow(repo.dataStore.statusFlow, FetchStatusCoroutine(owner, null))
            1 -> Coroutines.collectFlow(repo.dataStore.configFlow, ConfigLoadCoroutine(owner, null, 8))
            2 -> Coroutines.collectFlow(repo.dataStore.queryFlow, QueryUpdateLambda(owner, null, 0))
            3 -> Coroutines.collectFlow(repo.dataStore.filterFlow, QueryUpdateLambda(owner, null, 1))
            else -> {
                // Shows a pending message once, then clears it
                val msg = Coroutines.firstValue(repo.dataStore.pendingMessageFlow) as String
                if (msg.isNotBlank()) {
                    owner.setBusinessState(owner.getBusinessState().copy(errorMessage = msg))
                    repo.dataStore.setPendingMessage("")
                }
            }
        }
    }
}
