package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's labelled text field (material3 `OutlinedTextField` in the palette's colours), written
 * from its Java callers (`TextFieldFunctions.outlinedField`, `CoroutineLauncher.textField`,
 * `CoroutineLauncher.LabeledTextField`, `jn1.d`): 23 parameters, so the callers pass the composer,
 * three changed masks and one default mask as they were computed. What the callers fix:
 * 1 value, 2 onValueChange, 3 label, 4 modifier, 5 [required] (true on the fields a form needs,
 * false on the "(opcional)" ones), 6 [error] (a message under the field, "La solución es
 * obligatoria"), 8 [keyboardType] (3 Number for the ID number, 4 Phone), 9 [capitalization]
 * (2 Words for names, 0 None for user names, subdomains and searches), 11 [isPassword],
 * 12 [singleLine] (false with 19 [minLines] 2 or 3 for notes), 14 [leadingIcon] (the search
 * icon), 15 [onClear] (a clear button while there is text), 16 [imeAction] (3 Search, 6 Next,
 * 7 Done), 17 [keyboardActions], 20 [fillWidth] (false for fields that share a row by weight),
 * 21 [readOnly] and 23 [trailing] (NexusScreenContent's date and time fields: read-only, with a
 * trailing slot that opens a picker), 18 [placeholder] (NexusScreenContent's quote field: an example
 * answer). Positions 7, 10, 13 and 22 are never given by a caller; they are chosen as a trailing
 * icon, a supporting text, enabled and the trailing icon's action.
 * [keyboardType], [capitalization] and [imeAction] are the Int values of
 * KeyboardType, KeyboardCapitalization and ImeAction (value classes Java cannot name).
 */
object TextFields {
    @JvmStatic
    @Composable
    fun outlinedField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        modifier: Modifier = Modifier,
        required: Boolean = false,
        error: String? = null,
        trailingIcon: ImageVector? = null,
        keyboardType: Int = 1,
        capitalization: Int = 3,
        supportingText: String? = null,
        isPassword: Boolean = false,
        singleLine: Boolean = true,
        enabled: Boolean = true,
        leadingIcon: ImageVector? = null,
        onClear: (() -> Unit)? = null,
        imeAction: Int = 1,
        keyboardActions: KeyboardActions? = null,
        placeholder: String? = null,
        minLines: Int = 1,
        fillWidth: Boolean = true,
        readOnly: Boolean = false,
        onTrailingClick: (() -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        val colors = LocalPaymentColors.current
        var passwordShown by remember { mutableStateOf(false) }
        val primary = Color(colors.primary.toULong())
        val trailingSlot: (@Composable () -> Unit)? = when {
            isPassword -> {
                {
                    IconButton(onClick = { passwordShown = !passwordShown }) {
                        Icon(
                            if (passwordShown) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                            contentDescription = if (passwordShown) "Ocultar contraseña" else "Mostrar contraseña",
                        )
                    }
                }
            }
            onClear != null && value.isNotEmpty() -> {
                { IconButton(onClick = onClear) { Icon(Icons.Outlined.Close, contentDescription = "Borrar") } }
            }
            trailingIcon != null -> {
                {
                    if (onTrailingClick != null) {
                        IconButton(onClick = onTrailingClick) { Icon(trailingIcon, contentDescription = null) }
                    } else {
                        Icon(trailingIcon, contentDescription = null)
                    }
                }
            }
            else -> trailing
        }
        val note = error ?: supportingText
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = { Text(if (required) "$label *" else label) },
            placeholder = placeholder?.let { { Text(it) } },
            leadingIcon = leadingIcon?.let { { Icon(it, contentDescription = null) } },
            trailingIcon = trailingSlot,
            supportingText = note?.let { { Text(it) } },
            isError = error != null,
            visualTransformation = when {
                isPassword && !passwordShown -> PasswordVisualTransformation()
                else -> VisualTransformation.None
            },
            keyboardOptions = KeyboardOptions(
                capitalization = if (isPassword) KeyboardCapitalization.None else capitalizationOf(capitalization),
                keyboardType = if (isPassword) KeyboardType.Password else keyboardTypeOf(keyboardType),
                imeAction = imeActionOf(imeAction),
            ),
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            minLines = if (singleLine) 1 else minLines,
            shape = CardShapes.rounded,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = primary,
                focusedLabelColor = primary,
                cursorColor = primary,
                unfocusedBorderColor = Color(colors.outline.toULong()),
                errorBorderColor = Color(colors.error.toULong()),
            ),
        )
    }
}

private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)

private fun keyboardTypeOf(value: Int) = keyboardTypes.getOrElse(value) { KeyboardType.Text }

private fun capitalizationOf(value: Int) = when (value) {
    0 -> KeyboardCapitalization.None
    1 -> KeyboardCapitalization.Characters
    2 -> KeyboardCapitalization.Words
    else -> KeyboardCapitalization.Sentences
}

private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
    ImeAction.Previous, ImeAction.Next, ImeAction.Done,
)

private fun imeActionOf(value: Int) = imeActions.getOrElse(value) { ImeAction.Default }
