/*
 * Lays out the settings sections. section draws a primary-coloured title, with an optional icon,
 * over a rounded surface-coloured panel holding the caller's rows. demoSection and securitySection
 * fill such panels and pass every change back, either to onDemoAction or to the view model.
 * switchRow gives both security switches the same layout: title, detail and a trailing switch.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The settings screen's sections (ScreenContentLambda variant 3): `MarkerInterface.section` of
 * the first commit, and the bodies of its Demo and "Apariencia y seguridad" sections
 * (SettingsSectionContent), which no file of the first commit holds; they are written from what
 * that screen passes them (the state, the palette, the view model and one action each).
 */
object SettingsSections {
    /** A titled settings section: the [title] (with an optional [icon]) over a card holding [content]. */
    @JvmStatic
    @Composable
    fun section(title: String, icon: ImageVector?, content: @Composable ColumnScope.() -> Unit) {
        val colors = LocalPaymentColors.current
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Without an icon the title starts at the row's edge; with one, an 18 dp icon and
                // a 6 dp gap come before it.
                if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(colors.primary.toULong()))
                    Spacer(Modifier.width(6.dp))
                }
                Text(title, color = Color(colors.primary.toULong()), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            }
            // Clipping and painting with the same rounded shape keeps the rows inside the panel's
            // corners. Padding applied after the background insets the content by 16 dp inside the
            // painted area.
            Column(
                Modifier.fillMaxWidth().clip(CardShapes.rounded).background(Color(colors.surface.toULong()), CardShapes.rounded)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = content,
            )
        }
    }

    /**
     * The Demo section: in a demo session its notice and a way out, otherwise an invitation to try
     * the demo tenant; both buttons run [onDemoAction], which the screen's host gives.
     */
    @JvmStatic
    @Composable
    fun demoSection(state: SettingsState, colors: PaymentColors, onDemoAction: () -> Unit) {
        // In a demo session a blank demoNotice falls back to a fixed notice; outside one the
        // invitation text is fixed.
        val text = if (state.demoActive) {
            state.demoNotice.ifBlank { "Estás usando la cuenta de demostración." }
        } else {
            "Prueba la app con datos de ejemplo: subdominio demo, usuario prueba y clave prueba."
        }
        Text(text, color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.bodyMedium)
        // One button runs the same action in both cases; only its label says whether it enters or
        // leaves the demo.
        Buttons.labeledButton(if (state.demoActive) "Salir de la demo" else "Probar la demo", onDemoAction, Modifier.fillMaxWidth())
    }

    /**
     * "Apariencia y seguridad": the dark-mode and biometric-login switches, stored through
     * [viewModel]. Turning biometric login on also runs [onSecurityAction], for the host to check
     * that the device can authenticate.
     */
    @JvmStatic
    @Composable
    fun securitySection(state: SettingsState, viewModel: SettingsViewModel, colors: PaymentColors, onSecurityAction: () -> Unit) {
        // Each switch only reports the new value; what it shows next comes from the state passed
        // back in.
        switchRow("Modo oscuro", "Colores oscuros en toda la app", state.darkMode, colors) { viewModel.setDarkMode(it) }
        switchRow("Entrar con huella", "Usa la biometría del equipo para iniciar sesión", state.biometricEnabled, colors) {
            // The choice is stored before onSecurityAction runs; turning the switch off stores
            // false without calling it.
            viewModel.setBiometricEnabled(it)
            if (it) onSecurityAction()
        }
    }

    @Composable
    private fun switchRow(title: String, detail: String, checked: Boolean, colors: PaymentColors, onChange: (Boolean) -> Unit) {
        // weight(1f) on the texts gives them the row's free width, so the switch sits at the end.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.bodyLarge)
                Text(detail, color = Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
            }
            // The switch is controlled: it shows checked, and onCheckedChange only requests a
            // change.
            Switch(
                checked = checked,
                onCheckedChange = onChange,
                colors = SwitchDefaults.colors(checkedTrackColor = Color(colors.primary.toULong())),
            )
        }
    }
}
