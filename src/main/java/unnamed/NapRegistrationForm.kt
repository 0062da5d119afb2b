/*
 * Builds the NAP box form as a lazy list that reads one snapshot of the form's state per
 * composition and writes every edit back through the form. Zones are fetched once per form.
 * Location permission is requested when the form is first shown, and once it is granted a single
 * GPS fix is written into the state. The bottom row is a separate composable that hands the state
 * and context to ScreenContentLambda.
 */
package unnamed

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.android.system.nexus_isp.data.model.NapZona
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Registering a NAP box, offered by the NAP lookup when no box has the code looked up:
 * the form over [form] (its name, the zone from the server's list, the splitter, the address and
 * details, the GPS position and the two photos, written through FormUpdateLambda), and its
 * "Cancelar" / "Registrar caja" row (ScreenContentLambda variant 1, which registers through
 * ActionTask case 9).
 */
object NapRegistrationForm {
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun content(form: CajaFormViewModel, padding: PaddingValues) {
        val colors = LocalPaymentColors.current
        val context = LocalContext.current
        val state = form.getState()
        // The six update lambdas are built once per form and picked by index below: 0 for the
        // zone, 1 for the splitter, 2 and 3 for the photos, 5 for the address.
        val update = remember(form) { (0..5).map { FormUpdateLambda(form, it) } }
        val zones by produceState(emptyList<NapZona>(), form) {
            // Any exception, a missing body or a null list gives an empty list, which shows the
            // item below instead of hiding the form.
            value = runCatching { form.apiService.getNapZonas().body()?.zonas }.getOrNull().orEmpty()
        }
        // The box's position, once location may be read.
        val permission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
        val provider = remember { LocationProvider(context) }
        // The effect is keyed on the grant, so it runs again once permission is given. The first
        // run asks for permission; the rerun reads one fix with a 10 s timeout. A denied request
        // or a missing fix leaves the position empty.
        LaunchedEffect(permission.status.isGranted) {
            if (!permission.status.isGranted) {
                permission.launchPermissionRequest()
            } else {
                provider.getLocationWithTimeout(10_000).location?.let {
                    // The state is read again here instead of using [state], so edits made while
                    // waiting for the fix are kept.
                    form.setState(form.getState().copy(latitude = it.latitude, longitude = it.longitude, gpsAccuracy = it.accuracy))
                }
            }
        }
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The name is written through updateField with the key "nombre", the one field that
            // does not use an update lambda.
            item { TextFields.outlinedField(state.napName, { form.updateField("nombre", it) }, "Código de la caja", Modifier.fillMaxWidth(), required = true) }
            item {
                // A blank zone becomes null, so the field shows its hint instead of an empty
                // value.
                Pickers.selectionField("Zona", state.zone.ifBlank { null }, "Toca para seleccionar una zona", zones, NapZona::nombre,
                    { update[0].invoke(it) }, required = true)
            }
            if (zones.isEmpty()) {
                item { SwitchableComposable(colors, 5).invoke(this, currentComposer, 0) }
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chip passes its index in FormOptions.TYPES, while the selected check
                    // compares the type itself.
                    FormOptions.TYPES.forEachIndexed { index, type ->
                        Chips.selectableChip("Splitter $type", state.splitterType == type, { update[1].invoke(index) })
                    }
                }
            }
            item { TextFields.outlinedField(state.address, { update[5].invoke(it) }, "Dirección / referencia", Modifier.fillMaxWidth()) }
            item { ScreenContentLambda(2, state, form).invoke(this, currentComposer, 0) }
            item {
                val latitude = state.latitude
                val longitude = state.longitude
                Text(
                    if (latitude != null && longitude != null) "GPS: %.6f, %.6f (± %.0f m)".format(latitude, longitude, state.gpsAccuracy ?: 0f) else "Sin posición GPS",
                    color = Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall,
                )
            }
            item { PhotoCaptureUi.photoPicker("Foto interior de la caja", state.firstPhoto, update[2], Modifier.fillMaxWidth(), currentComposer, 0, 0) }
            item { PhotoCaptureUi.photoPicker("Foto del poste", state.secondPhoto, update[3], Modifier.fillMaxWidth(), currentComposer, 0, 0) }
            // The error banner is the last item, after the photos.
            state.error?.let { error ->
                item { MessageBanners.messageBanner(error, colors.error, icon = Icons.Outlined.ErrorOutline) }
            }
        }
    }

    /** The form's bottom row: "Cancelar" runs [onCancel], "Registrar caja" registers the box and then runs [onSaved]. */
    @Composable
    fun actions(form: CajaFormViewModel, onCancel: () -> Unit, onSaved: () -> Unit) {
        val context = LocalContext.current
        Row(Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // form.getState() is read during composition, so the row acts on the state as it was
            // last drawn.
            ScreenContentLambda(onCancel, onSaved, form.getState(), form, context).invoke(this, currentComposer, 0)
        }
    }
}
