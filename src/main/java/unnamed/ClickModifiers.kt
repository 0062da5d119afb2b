package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * foundation's `clickable` and `selectable` with a semantics role, under names Java can call (Role is
 * a value class, so the Kotlin functions' compiled names are mangled). [role] is Role's own code:
 * 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList.
 */
object ClickModifiers {
    /** `clickable(role = role, onClick = onClick)`, enabled, with the default indication. */
    @JvmStatic
    fun clickable(modifier: Modifier, role: Int, onClick: () -> Unit): Modifier =
        modifier.clickable(role = role(role), onClick = onClick)

    /** `selectable(selected, role = role, onClick = onClick)`, enabled, with the default indication. */
    @JvmStatic
    fun selectable(modifier: Modifier, selected: Boolean, role: Int, onClick: () -> Unit): Modifier =
        modifier.selectable(selected, role = role(role), onClick = onClick)

    private fun role(code: Int): Role = when (code) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        else -> Role.DropdownList
    }
}
