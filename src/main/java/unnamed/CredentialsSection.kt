/*
 * Draws two pieces of the provisioning form. CredentialsSection.render shows the PPPoE user and
 * password fields only for a PPPoE connection type, and checks each with ConnectionMode once it
 * holds text. StateContent.locate builds the locate button's row content from a shared locating
 * flag. It hands that content back as a plain three-argument function, which the caller wraps as a
 * composable lambda and calls with row scope, composer and change flags.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.android.system.nexus_isp.data.model.ConnectionMode

/**
 * The credentials of the wizard's "Plan y red" step (ProvisionFormContent, once a VLAN is chosen):
 * for a PPPoE connection its user and password, with ConnectionMode's rules as their errors once
 * typed; other connections need none. Its body is in no file: written from the call, with the
 * app's text field; the password's eye button is the field's own.
 */
object CredentialsSection {
    @JvmStatic
    @Composable
    fun render(
        connectionType: String,
        user: String,
        password: String,
        passwordVisible: Boolean,
        onUserChange: (String) -> Unit,
        onPasswordChange: (String) -> Unit,
        onVisibilityChange: (Boolean) -> Unit,
        modifier: Modifier?,
    ) {
        // Any other connection type returns before anything is emitted, so neither the column nor
        // the fields appear.
        if (connectionType != ConnectionMode.PPPOE) return
        // A null modifier falls back to the bare Modifier before full width is added.
        Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // An empty user gives no error, so an untouched field isn't flagged; for any typed
            // text the error is whatever pppoeUserError returns for it.
            TextFields.outlinedField(
                user, onUserChange, "Usuario PPPoE", required = true, capitalization = 0, autoCorrect = false,
                error = user.takeIf { it.isNotEmpty() }?.let { ConnectionMode.pppoeUserError(it) },
            )
            // The password follows the same rule: empty shows no error, and typed text is checked
            // by pppoePasswordError.
            TextFields.outlinedField(
                password, onPasswordChange, "Contraseña PPPoE", required = true, isPassword = true, autoCorrect = false,
                error = password.takeIf { it.isNotEmpty() }?.let { ConnectionMode.pppoePasswordError(it) },
            )
        }
    }
}

/**
 * The wizard's locate button content (ProvisionFormContent's `StateContent(4, colors,
 * locationState)`, whose body is in no file): a progress ring while [locating] holds true, else a
 * location icon, beside its word.
 */
object StateContent {
    /**
     * The caller wraps it in `rememberComposableLambda`, whose call casts it to a three-argument
     * function: a composable lambda (also a two-argument one) would fail that cast, so it is
     * handed on through a plain lambda of three arguments.
     */
    @JvmStatic
    fun locate(colors: PaymentColors, locating: MutableState<Boolean>): (RowScope, Composer, Int) -> Unit {
        // locating.value is read inside the content, so the ring and the icon swap as the flag
        // changes without building a new lambda.
        val content: @Composable RowScope.() -> Unit = {
            val ink = Color(colors.primary.toULong())
            if (locating.value) {
                CircularProgressIndicator(Modifier.size(18.dp), color = ink, strokeWidth = 2.dp)
            } else {
                Icon(Icons.Outlined.LocationOn, contentDescription = null, modifier = Modifier.size(18.dp), tint = ink)
            }
            Spacer(Modifier.width(6.dp))
            Text(if (locating.value) "Ubicando…" else "Usar mi ubicación", color = ink)
        }
        // Forwards row scope, composer and change flags unchanged to the content.
        return { scope, composer, changed -> (content as ComposableLambda).invoke(scope, composer, changed) }
    }
}
