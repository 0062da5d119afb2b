@file:JvmName("ActionScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.map

/**
 * The module chooser (nav case 3): installations or support, the settings, and in a demo its notice
 * and the way out of it, asked for again in a dialog (ActionTask case 0).
 */
@Composable
fun show(
    host: ClientActionHost,
    onInstallations: () -> Unit,
    onSupport: () -> Unit,
    onDemoExit: () -> Unit,
    onSettings: () -> Unit,
) {
    val colors = LocalPaymentColors.current
    val store = host.workModeRepository.settings
    val demoNotice by remember(store) {
        store.database.data.map { it[MessageEmitter.DEMO_AVISO].orEmpty() }
    }.collectAsState(initial = "")
    val exitDialog = remember { mutableStateOf(false) }
    val exitAsked by exitDialog
    Column(
        Modifier.fillMaxSize().background(Color(colors.background.toULong())).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "¿En qué vas a trabajar hoy?",
                Modifier.weight(1f),
                color = Color(colors.textPrimary.toULong()),
                style = MaterialTheme.typography.titleLarge,
            )
            IconButton(onClick = onSettings) {
                Icon(Icons.Outlined.Settings, "Ajustes", tint = Color(colors.textSecondary.toULong()))
            }
        }
        if (demoNotice.isNotBlank()) {
            MessageBanners.messageBanner(demoNotice, colors.info, title = "Modo demo")
        }
        Buttons.labeledButton("Instalaciones", { StartupCheckCoroutine.launch(host, onInstallations, 1) }, Modifier.fillMaxWidth(), Icons.Outlined.Build)
        Buttons.labeledButton("Soporte", { StartupCheckCoroutine.launch(host, onSupport, 2) }, Modifier.fillMaxWidth(), Icons.Outlined.SupportAgent)
        if (demoNotice.isNotBlank()) {
            TextButton(onClick = { exitDialog.value = true }, Modifier.fillMaxWidth()) {
                Text("Salir del demo", color = Color(colors.error.toULong()))
            }
        }
    }
    if (exitAsked) {
        AlertDialog(
            onDismissRequest = { exitDialog.value = false },
            confirmButton = { TextButton(onClick = { ActionTask(host, onDemoExit, exitDialog, 0).invoke() }) { Text("Salir") } },
            dismissButton = { TextButton(onClick = { exitDialog.value = false }) { Text("Cancelar") } },
            title = { Text("Salir del demo") },
            text = { Text("Se cerrará la sesión de demostración.") },
        )
    }
}
