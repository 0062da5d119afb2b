package unnamed

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.android.system.nexus_isp.data.model.ReprogramResponse
import com.android.system.nexus_isp.data.model.RetiralItem
import com.android.system.nexus_isp.data.model.RetornoPrices
import com.android.system.nexus_isp.data.model.RetornoQr
import java.io.File
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ComposeRetiroHelpers {
    /**
     * "Reprogramar" of a retiro: the reason, the date and time it shows up again, a note and the
     * technician's position (RetiralDetailsContent). [onSubmit] saves it (reason, "YYYY-MM-DD
     * HH:mm", note, position or null, whether to store the position as the client's, and the
     * callback of the server's answer or error); [onFinished] once it is saved, [onDismiss] on
     * "Cancelar".
     */
    @JvmStatic
    @Composable
    fun RescheduleDialog(
        item: RetiralItem,
        onSubmit: (String, String, String, GpsPoint?, Boolean, (ReprogramResponse?, String?) -> Unit) -> Unit,
        onFinished: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        val colors = LocalPaymentColors.current

        // Each value here is built once, on the first pass, and kept for later passes.
        val reasonState = remember { mutableStateOf("cliente_pidio_fecha") }

        val dateState = remember {
            // Defaults to tomorrow's date
            val calendar = Calendar.getInstance()
            // Adding a day rolls the month and year forward as needed. MONTH is zero-based,
            // hence the +1 below.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            mutableStateOf(
                String.format(
                    "%04d-%02d-%02d",
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            )
        }

        val timeState = remember { mutableStateOf("08:00") }
        val noteState = remember { mutableStateOf("") }
        val savingState = remember { mutableStateOf(false) }
        val errorState = remember { mutableStateOf<String?>(null) }
        val distanceState = remember { mutableStateOf<Double?>(null) }
        val locationProvider = remember { LocationProvider(context) }
        val locationState = remember { mutableStateOf<Location?>(null) }
        // True when the app may not read the position (the form then says it won't be updated).
        val locatingState = remember { mutableStateOf(false) }

        // The effect's key is Unit rather than a parameter, so changing item does not restart it.
        LaunchedEffect(Unit) {
            followLocation(locationProvider, locatingState, locationState)
        }

        val distanceMeters = distanceState.value
        if (distanceMeters != null) {
            // The distance is truncated, not rounded, so 152.9 shows as 152 m.
            val message = "La reprogramaci\u00f3n qued\u00f3 guardada. El GPS que tiene este cliente est\u00e1 a " +
                distanceMeters.toInt() +
                " m de donde est\u00e1s. \u00bfGuardar tu ubicaci\u00f3n actual como la del cliente?"
            ConfirmDialog(
                "\u00bfActualizar la ubicaci\u00f3n?", message, "S\u00ed, actualizar",
                {
                    // Sent again with the position marked as the client's; the question closes and
                    // the form shows the saving, and an error if there is one.
                    distanceState.value = null
                    submitReschedule(
                        onSubmit, reasonState, noteState, errorState, savingState,
                        dateState, timeState, locationState, onFinished, distanceState, true
                    )
                },
                onFinished, "No, dejar la actual",
            )
        }

        // While saving, the label changes and both buttons are disabled.
        val confirmText = if (savingState.value) "Guardando\u2026" else "Reprogramar"
        val confirmEnabled = !savingState.value
        val dismissEnabled = !savingState.value
        ConfirmDialog(
            "Reprogramar", null, confirmText,
            {
                submitReschedule(
                    onSubmit, reasonState, noteState, errorState, savingState,
                    dateState, timeState, locationState, onFinished, distanceState, false
                )
            },
            { if (!savingState.value) onDismiss() }, "Cancelar",
            confirmEnabled = confirmEnabled, dismissEnabled = dismissEnabled,
        ) {
            RetiralDetailsContent(
                item, colors, reasonState, context, dateState, timeState,
                noteState, locationState, locatingState, errorState
            ).invoke(currentComposer, 0)
        }
    }

    /**
     * The reschedule dialog's position: nothing (and [permissionDenied]) without the location
     * permission; otherwise a fresh fix, then the provider's updates, each kept in [location]
     * unless it is less precise than the one already shown. A fix that can't be had leaves the
     * form saying it is still searching.
     */
    private suspend fun followLocation(
        provider: LocationProvider,
        permissionDenied: MutableState<Boolean>,
        location: MutableState<Location?>,
    ) {
        if (!provider.hasLocationPermission()) {
            permissionDenied.value = true
            return
        }
        try {
            provider.getCurrentLocation()?.let { location.value = it }
            provider.locationFlow().collect { fix ->
                val shown = location.value
                if (shown == null || fix.accuracy <= shown.accuracy) {
                    location.value = fix
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Location services unavailable: the reschedule goes without a position.
        }
    }

    @JvmStatic
    fun submitReschedule(
        onSubmit: (String, String, String, GpsPoint?, Boolean, (ReprogramResponse?, String?) -> Unit) -> Unit,
        reasonState: MutableState<String>,
        noteState: MutableState<String>,
        errorState: MutableState<String?>,
        savingState: MutableState<Boolean>,
        dateState: MutableState<String>,
        timeState: MutableState<String>,
        locationState: MutableState<Location?>,
        onFinished: () -> Unit,
        distanceState: MutableState<Double?>,
        saveLocation: Boolean
    ) {
        // With the cliente_pidio_fecha reason, a blank note stops the submit before savingState
        // is set, so the dialog stays editable and shows the error.
        if (reasonState.value == "cliente_pidio_fecha" && noteState.value.isBlank()) {
            errorState.value = "Escribe lo que dijo el cliente."
            return
        }
        // savingState is set before onSubmit is called, so both buttons read it as true and stay
        // disabled for the whole request.
        savingState.value = true
        var point: GpsPoint? = null
        errorState.value = null
        val reason = reasonState.value
        // Date and time are joined with a single space. With the defaults this gives "YYYY-MM-DD
        // 08:00".
        val scheduledAt = dateState.value + " " + timeState.value
        val note = noteState.value.trim()
        // point stays null when there is no fix, and onSubmit receives that null as it is.
        val location: Location? = locationState.value
        if (location != null) {
            point = GpsPoint(location.latitude, location.longitude, location.accuracy)
        }
        onSubmit.invoke(
            reason, scheduledAt, note, point, saveLocation,
            { response, error -> onRescheduleResult(response, error, saveLocation, onFinished, savingState, errorState, distanceState) }
        )
    }

    /**
     * The server's answer to a reschedule: an error stays in the form; a saved reschedule whose
     * position is far from the client's stored GPS (route retiros/reprogramar's `gps.status`
     * "needs_confirm", the stand-in's code, with `distancia_m`) asks whether to store the new
     * position, unless this request already did ([saveLocation]); anything else is finished.
     */
    private fun onRescheduleResult(
        response: ReprogramResponse?,
        error: String?,
        saveLocation: Boolean,
        onFinished: () -> Unit,
        savingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        distanceState: MutableState<Double?>,
    ) {
        savingState.value = false
        val gps = response?.gps
        val distance = gps?.distanceM
        when {
            error != null || response == null -> errorState.value = error ?: "No se pudo reprogramar."
            !saveLocation && gps?.status == "needs_confirm" && distance != null -> distanceState.value = distance
            else -> onFinished()
        }
    }

    /**
     * "Cliente decide seguir": the client keeps the service and pays this month instead of
     * returning the equipment (PaymentContent: the price, cash or transfer, the payment QR, the
     * voucher photo and a note). [loadPrices] asks for the prices (null when they can't be had),
     * [onContentAction] for the payment QR; [onConfirm] saves it (method, note, the voucher as
     * base64 JPEG or null, and the callback of success or error); [onDismiss] on "Cancelar".
     */
    @JvmStatic
    @Composable
    fun ContinueServiceDialog(
        item: RetiralItem,
        loadPrices: ((RetornoPrices?) -> Unit) -> Unit,
        onContentAction: ((RetornoQr?) -> Unit) -> Unit,
        onConfirm: (String, String, String?, (Boolean, String?) -> Unit) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        val colors = LocalPaymentColors.current

        // The scope is created once and kept for later passes.
        val coroutineScope = rememberCoroutineScope()
        val pricesState = remember { mutableStateOf<RetornoPrices?>(null) }
        // True when the prices could not be had.
        val loadingPricesState = remember { mutableStateOf(false) }
        // "efectivo" or "transferencia"
        val selectionState = remember { mutableStateOf<String?>(null) }
        // The voucher photo
        val detailState = remember { mutableStateOf<Uri?>(null) }
        // The payment QR: shown, loaded, its error
        val expandedState = remember { mutableStateOf(false) }
        val firstOptionState = remember { mutableStateOf<RetornoQr?>(null) }
        val secondOptionState = remember { mutableStateOf<String?>(null) }
        val noteState = remember { mutableStateOf("") }
        val savingState = remember { mutableStateOf(false) }
        val errorState = remember { mutableStateOf<String?>(null) }

        // Prices reload whenever item.clientId changes.
        LaunchedEffect(item.clientId) {
            pricesState.value = null
            loadingPricesState.value = false
            loadPrices { prices ->
                if (prices != null) pricesState.value = prices else loadingPricesState.value = true
            }
        }

        val confirmText = if (savingState.value) "Guardando\u2026" else "Confirmar"
        // Confirm needs saving off, a selection made and prices loaded.
        val confirmEnabled = !savingState.value &&
            selectionState.value != null &&
            pricesState.value != null
        val dismissEnabled = !savingState.value
        ConfirmDialog(
            "Cliente decide seguir", null, confirmText,
            {
                confirmContinueService(
                    coroutineScope, selectionState, detailState, savingState, errorState,
                    onConfirm, context, noteState
                )
            },
            { if (!savingState.value) onDismiss() }, "Cancelar",
            confirmEnabled = confirmEnabled, dismissEnabled = dismissEnabled,
        ) {
            PaymentContent(
                item, colors, onContentAction, pricesState, loadingPricesState,
                selectionState, expandedState, firstOptionState, secondOptionState, detailState,
                noteState, errorState
            ).invoke(currentComposer, 0)
        }
    }

    /**
     * "Confirmar" of the continue-service dialog: with a method chosen, reads the voucher photo
     * (if any) off the main thread and hands everything to [onConfirm]; its answer clears the
     * saving and shows the error, if any.
     */
    private fun confirmContinueService(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        selectionState: MutableState<String?>,
        detailState: MutableState<Uri?>,
        savingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        onConfirm: (String, String, String?, (Boolean, String?) -> Unit) -> Unit,
        context: Context,
        noteState: MutableState<String>,
    ) {
        val method = selectionState.value ?: return
        if (savingState.value) return
        savingState.value = true
        errorState.value = null
        coroutineScope.launch {
            val uri = detailState.value
            val photo = uri?.let { withContext(Dispatchers.IO) { voucherBase64(context, it) } }
            if (uri != null && photo == null) {
                savingState.value = false
                errorState.value = "No se pudo leer la foto del comprobante."
                return@launch
            }
            onConfirm(method, noteState.value.trim(), photo) { success, message ->
                savingState.value = false
                if (!success) errorState.value = message ?: "No se pudo guardar."
            }
        }
    }

    /** The picked voucher as the base64 JPEG the API takes (ImageCompressor), or null if unreadable. */
    private fun voucherBase64(context: Context, uri: Uri): String? {
        val file = File.createTempFile("comprobante", ".jpg", context.cacheDir)
        return try {
            val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            if (copied == null) null else ImageCompressor.compressForUpload(file)
        } catch (e: Exception) {
            null
        } finally {
            file.delete()
        }
    }

    // Packs both floats into one long, x in the high 32 bits
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long {
        val xBits = x.toRawBits().toLong()
        // y is masked to 32 bits so that its sign extension cannot overwrite x. For example, x=1f
        // (0x3F800000) and y=-1f (0xBF800000) pack to 0x3F800000BF800000; without the mask the
        // high half would be all ones.
        return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
    }

    // Five-bit index segment at the given shift
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int {
        // For example, index 0x12345 with shift 5 gives 2330 and 31, which is 26. The result is
        // always 0..31, even for a negative index.
        return index shr shift and 0x1f
    }

    @JvmStatic
    fun formatCurrency(amount: Double): String {
        // Grouping follows es-CO, and fractions are dropped using NumberFormat's default half-even
        // rounding, so 2500.5 formats as "2.500" before "$" is added.
        val numberInstance = NumberFormat.getNumberInstance(Locale("es", "CO"))
        numberInstance.maximumFractionDigits = 0
        return "\$" + numberInstance.format(amount)
    }
}
