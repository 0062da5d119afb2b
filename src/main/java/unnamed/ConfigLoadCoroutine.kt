/*
 * Writes each colour it is given into the business state, keeping every other field through copy,
 * so the latest stored colour wins.
 */
package unnamed

/** Collector of the stored tenant colour (LoadTask case 1): it becomes the state's colour. */
class ConfigLoadCoroutine(private val viewModel: BusinessViewModel) {
    suspend operator fun invoke(color: String) {
        viewModel.setBusinessState(viewModel.getBusinessState().copy(color = color))
    }
}
