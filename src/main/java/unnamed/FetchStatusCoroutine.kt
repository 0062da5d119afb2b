package unnamed

/** Collector of the stored tenant name (LoadTask case 0): it becomes the state's name. */
class FetchStatusCoroutine(private val viewModel: BusinessViewModel) {
    suspend operator fun invoke(name: String) {
        viewModel.setBusinessState(viewModel.getBusinessState().copy(name = name))
    }
}
