/*
 * Callbacks of the finish-ticket dialog. They write into Compose states owned by the dialog: text
 * fields and their required flags, the remote-closure switch, the coordinate fields with their
 * distance, and the photo Uris. Both GPS entry points, GpsFetchAction and MovedClientToggle, go
 * through fetchVisitLocation, which holds the loading flag for the whole fetch. Both also skip a
 * new fetch while loading is true. Every coordinate change, typed or fetched, ends in
 * TicketScreensKt.updateDistance, with the latitude field passed before the longitude field.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The finish-ticket dialog's field callbacks (VisitFormContent), written from the states each one
// is given there. The trailing kind numbers are R8's lambda-group ids; each class here serves the
// kinds VisitFormContent passes.

/**
 * A required text field's onValueChange (kind 4 the solution note, 5 the remote-closure note): the
 * new text, and the field's "required" error cleared once the text is not blank.
 */
class TextChangeLambda(
    private val text: MutableState<String>,
    private val required: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
        // This only clears the flag. Blank text such as "  " leaves the flag as it was, so an
        // error already shown stays and none is raised here.
        if (value.isNotBlank()) required.value = false
    }
}

/**
 * The "Cierre Remoto / Telefónico" checkbox: switching it off drops the remote note's "required"
 * error, since the note field leaves the form.
 */
class CheckedChangeLambda(
    private val remoteClosure: MutableState<Boolean>,
    @Suppress("unused") private val remoteNote: MutableState<String>,
    private val remoteNoteRequired: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        remoteClosure.value = checked
        // Checking the box again does not raise the note's error again.
        if (!checked) remoteNoteRequired.value = false
    }
}

/**
 * Takes a position for the visit form: [loading] while waiting (the "Obtener GPS" button shows
 * progress), then the coordinate fields, the last-known flag ([lowAccuracy], a fix that did not
 * come fresh in time) or [unavailable] when there is none, and the distance to the ticket's site.
 */
suspend fun fetchVisitLocation(
    provider: LocationProvider,
    loading: MutableState<Boolean>,
    lowAccuracy: MutableState<Boolean>,
    unavailable: MutableState<Boolean>,
    latitudeInput: MutableState<String>,
    longitudeInput: MutableState<String>,
    latitude: Double?,
    longitude: Double?,
    distance: MutableState<Float?>,
) {
    // Set before the request so both GPS buttons see a fetch in progress and ignore further taps.
    loading.value = true
    try {
        // Waits up to 15 000 ms, that is 15 s, for a fix.
        val fix = provider.getLocationWithTimeout(15_000L)
        val location = fix.location
        // Both flags are rewritten on every fetch, so a flag from an earlier attempt is cleared.
        // No location gives unavailable true and lowAccuracy false; a location with timedOut gives
        // false and true.
        unavailable.value = location == null
        lowAccuracy.value = location != null && fix.timedOut
        if (location != null) {
            // Coordinates are written as Double.toString text, such as -12.0464, into the same
            // fields the user can edit by hand.
            latitudeInput.value = location.latitude.toString()
            longitudeInput.value = location.longitude.toString()
            // The distance is computed from the field text just written, so typed and fetched
            // positions follow one path.
            TicketScreensKt.updateDistance(latitude, longitude, latitudeInput, longitudeInput, distance)
        }
    } finally {
        // The finally block clears loading even when the request throws or the coroutine is
        // cancelled, so the buttons leave their progress state.
        loading.value = false
    }
}

/** "Obtener GPS": [fetchVisitLocation] on the dialog's scope. */
class GpsFetchAction(
    private val scope: CoroutineScope,
    private val provider: LocationProvider,
    private val loading: MutableState<Boolean>,
    private val lowAccuracy: MutableState<Boolean>,
    private val unavailable: MutableState<Boolean>,
    private val latitudeInput: MutableState<String>,
    private val longitudeInput: MutableState<String>,
    private val latitude: Double?,
    private val longitude: Double?,
    private val distance: MutableState<Float?>,
) : () -> Unit {
    override fun invoke() {
        // Ignores taps while a fetch is already running.
        if (loading.value) return
        scope.launch {
            fetchVisitLocation(provider, loading, lowAccuracy, unavailable, latitudeInput, longitudeInput, latitude, longitude, distance)
        }
    }
}

/**
 * "Cliente se mudó / nueva dirección": checking it takes the current position, which is kept as
 * the client's new one ("Se guarda la ubicación actual como la nueva del cliente").
 */
class MovedClientToggle(
    private val movedClient: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val provider: LocationProvider,
    private val lowAccuracy: MutableState<Boolean>,
    private val unavailable: MutableState<Boolean>,
    private val latitudeInput: MutableState<String>,
    private val longitudeInput: MutableState<String>,
    private val latitude: Double?,
    private val longitude: Double?,
    private val distance: MutableState<Float?>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        movedClient.value = checked
        // Unchecking only clears the flag; the fields keep any position already fetched. Checking
        // during a fetch starts none, since that fetch fills the same fields.
        if (checked && !loading.value) {
            scope.launch {
                fetchVisitLocation(provider, loading, lowAccuracy, unavailable, latitudeInput, longitudeInput, latitude, longitude, distance)
            }
        }
    }
}

/**
 * A coordinate field's onValueChange (kind 0 latitude, 1 longitude): the new text, then the
 * distance from the ticket's site to the two fields.
 */
class CoordinateInputHandler(
    private val field: MutableState<String>,
    private val latitude: Double?,
    private val longitude: Double?,
    private val otherField: MutableState<String>,
    private val distance: MutableState<Float?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        field.value = value
        // updateDistance always takes the latitude field first. Kind 0 means field is the
        // latitude; otherwise field is the longitude and otherField the latitude.
        if (kind == 0) {
            TicketScreensKt.updateDistance(latitude, longitude, field, otherField, distance)
        } else {
            TicketScreensKt.updateDistance(latitude, longitude, otherField, field, distance)
        }
    }
}

/**
 * A photo picker's onPick (kind 0 the moved client's facade, 1 the evidence): the picked Uri shown
 * at once, and its compressed copy ([TicketScreensKt.compressAndAddPhoto], counted in
 * [pendingPhotos] while it runs) into [compressed].
 */
class PhotoSelectedHandler(
    private val uri: MutableState<Uri?>,
    private val compressed: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val pendingPhotos: MutableIntState,
    private val context: Context,
    @Suppress("unused") private val kind: Int,
) : (Uri?) -> Unit {
    override fun invoke(picked: Uri?) {
        // The raw Uri is shown at once. Compression runs separately, and its result reaches
        // compressed through the callback. A null pick is stored and passed on as it is.
        uri.value = picked
        TicketScreensKt.compressAndAddPhoto(scope, pendingPhotos, context, picked) { compressed.value = it }
    }
}
