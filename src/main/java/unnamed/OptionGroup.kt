package unnamed

import androidx.compose.runtime.MutableState

/** A list of choices shown as radio rows (ContentLambda2 case 2); each [OptionItem] has its stored [OptionItem.value] and shown [OptionItem.label]. */
class OptionGroup(@JvmField val options: List<OptionItem>)

/** One choice of an [OptionGroup]. */
class OptionItem(@JvmField val value: String, @JvmField val label: String)

/** A radio row's click: makes [option] the selected value. */
class SelectLambda(private val option: OptionItem, private val selected: MutableState<String>) : () -> Unit {
    override fun invoke() {
        selected.value = option.value
    }
}
