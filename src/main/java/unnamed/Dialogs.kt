@file:JvmName("Dialogs")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's confirmation dialog (written from its callers: the wizard's ONU picker, the finish-ticket
 * dialog, the retiro dialogs, the port's exit guard): [title], an optional [message] and optional
 * [content] below it, a confirm button ([confirmText], in the error colour when [destructive]) and a
 * dismiss button ([dismissText]), each with its enabled flag. A tap outside or Back calls
 * [onDismissRequest], by default [onDismiss] while the dismiss button is enabled (a dialog that is
 * saving stays open).
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dismissText: String,
    destructive: Boolean = false,
    confirmEnabled: Boolean = true,
    dismissEnabled: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val colors = LocalPaymentColors.current
    val textColor = Color(colors.textPrimary.toULong())
    AlertDialog(
        onDismissRequest = onDismissRequest ?: { if (dismissEnabled) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                enabled = confirmEnabled,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color((if (destructive) colors.error else colors.primary).toULong())
                ),
            ) { Text(confirmText) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = dismissEnabled) {
                Text(dismissText, color = Color(colors.textSecondary.toULong()))
            }
        },
        title = { Text(title, color = textColor, style = MaterialTheme.typography.titleMedium) },
        text = if (message == null && content == null) null else {
            {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (message != null) {
                        Text(message, color = textColor, style = MaterialTheme.typography.bodyMedium)
                    }
                    content?.invoke()
                }
            }
        },
        containerColor = Color(colors.surface.toULong()),
    )
}
