/*
 * Renders a five-step installation wizard as one scrolling page, with a top bar that shows the
 * title of the section in view and a progress bar. ConfigScreen reads the session from the
 * controller on each composition and works out which steps are complete from its fields. It draws
 * each step through StepSection, and each section reports its vertical offset, which picks the
 * title shown. Remembered flags open the completion, signature, capture, pending-value and
 * ONU-picker overlays, which are stacked in a Box above the Scaffold. requestLocation captures GPS
 * coordinates and writes them back through controller.setState.
 */
@file:JvmName("OnuWizardScreens")

package unnamed

import android.Manifest
import android.content.Context
import android.location.Location
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Router
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.android.system.nexus_isp.data.model.ConnectionMode
import com.android.system.nexus_isp.data.model.OnuTarget
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

import java.util.LinkedHashSet

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * The indexes 0 to 4 line up with stepIcons and with the branches of the step `when` in
 * ConfigScreen. The list's size is the denominator of the progress bar, and visibleSection and
 * StepSection both index into it.
 */
@JvmField
val stepTitles = listOf("Cliente", "Plan y red", "Equipo", "Pago y evidencias", "Firma y notas")

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ConfigScreen(
    stepIndex: Int,
    controller: OltRepository,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    val context: Context = LocalContext.current
    val colors = LocalPaymentColors.current
    // This state is a snapshot taken at this composition. Callbacks that run later, such as the
    // signature save, call controller.currentState() again so they copy the latest fields instead
    // of this one.
    val state = controller.currentState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val target: OnuTarget? = controller.monitor.target
    val isLoading = state.isLoading
    val hoursInput = state.hours

    // The effect restarts, cancelling the previous watch, whenever the loading flag, the monitored
    // target or the lifecycle owner changes. It passes the state read during that composition.
    LaunchedEffect(isLoading, target, lifecycleOwner) {
        controller.watchTarget(state, target, lifecycleOwner)
    }

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered so every recomposition and every location request shares one provider instance.
    val locationProvider = remember { LocationProvider(context) }
    val locating = remember { mutableStateOf(false) }
    val showCompletion = remember { mutableStateOf(false) }
    val showCapture = remember { mutableStateOf(false) }
    val pendingValue = remember { mutableStateOf<String?>(null) }
    val locationPermission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    // While this holds a request, UnauthorizedOnusDialog is shown over the wizard. Dismissing the
    // dialog sets it back to null.
    val unauthorizedOnus = remember { mutableStateOf<SelectorRequest?>(null) }
    val manualPayment = remember { mutableStateOf(false) }
    val manualPaymentReference = remember { mutableStateOf("") }
    val manualPaymentAmount = remember { mutableStateOf("") }
    val manualPaymentNote = remember { mutableStateOf("") }
    // The forms' own states: the field a scan is asked for ("mac", "serial"), the client's move
    // ("traslado": on, old and new address, reason) and the signature pad.
    val scanRequest = remember { mutableStateOf<String?>(null) }
    val transferring = remember { mutableStateOf(false) }
    val oldAddress = remember { mutableStateOf("") }
    val newAddress = remember { mutableStateOf("") }
    val transferReason = remember { mutableStateOf("") }
    val showSignature = remember { mutableStateOf(false) }

    // Keyed on stepIndex, so the facility data is loaded again whenever the caller moves to
    // another step.
    LaunchedEffect(stepIndex) {
        controller.loadFacility(stepIndex)
    }

    // Keyed on Unit, so the permission is requested only once per entry into the composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        if (!locationPermission.status.isGranted) {
            locationPermission.launchPermissionRequest()
        }
    }

    // Runs on entry and again when the grant status changes. It fetches a position only when the
    // permission is granted and no latitude is stored yet, so a fix already captured is not
    // overwritten.
    LaunchedEffect(locationPermission.status.isGranted) {
        if (locationPermission.status.isGranted && state.latitude.isBlank()) {
            requestLocation(locationProvider, controller, locating)
        }
    }

    // Each new non-null message shows a long toast and opens the completion screen. Because the
    // effect is keyed on the message, the same text arriving twice does not fire it again.
    LaunchedEffect(state.resultMessage) {
        val message = state.resultMessage
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            showCompletion.value = true
        }
    }

    // A step left incomplete when "Finalizar" is pressed, or a refusal of the server, is said in
    // the snackbar.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let { snackbarHostState.showSnackbar(it) }
    }

    // The 96 dp threshold converted to pixels for the current density, so it can be compared with
    // the pixel scroll value.
    val sectionThreshold = with(LocalDensity.current) { 96.dp.roundToPx() }
    val sectionOffsets = remember { mutableStateMapOf<Int, Int>() }
    // The section shown in the top bar is the last one whose top is within the threshold of the scroll position
    val visibleSection = remember {
        derivedStateOf {
            // For example, with offsets {0: 0, 1: 600, 2: 1300}, a scroll of 520 and a threshold
            // of 192 px, the limit is 712. Sections 0 and 1 qualify, so section 1 is shown. An
            // empty map gives 0.
            sectionOffsets.filterValues { it <= scrollState.value + sectionThreshold }.keys.maxOrNull() ?: 0
        }
    }

    val manualPaymentOn = manualPayment.value
    val reference = manualPaymentReference.value
    val amount = manualPaymentAmount.value
    val paymentMethod = state.paymentMethod

    // Rebuilt on every composition from the current fields. Only its size and membership tests are
    // used below.
    val completedSteps = LinkedHashSet<Int>()
    // Step 0 needs all five client fields to be non-blank.
    if (state.firstName.isNotBlank() && state.idNumber.isNotBlank() && state.phone.isNotBlank() && state.address.isNotBlank() && state.district.isNotBlank()) {
        completedSteps.add(0)
    }
    // Credentials are checked only when the connection type is "pppoe", and any other type passes.
    // Both checks return null when the value is acceptable.
    val pppoeValid = if (state.connectionType == "pppoe") {
        ConnectionMode.pppoeUserError(state.connectionUser) == null && ConnectionMode.pppoePasswordError(state.connectionPassword) == null
    } else {
        true
    }
    if (state.planId.isNotBlank() && state.olt.isNotBlank() && state.ponPort.isNotBlank() && state.zone.isNotBlank() && pppoeValid) {
        completedSteps.add(1)
    }
    // A comma is accepted as the decimal separator. For example, "2,5" parses to 2.5 and passes.
    // "-1" fails the non-negative check, and "abc" parses to null and fails.
    val parsedHours = hoursInput.replace(',', '.').toDoubleOrNull()
    if (hoursInput.isNotBlank() && parsedHours != null && parsedHours >= 0.0) {
        completedSteps.add(2)
    }
    // A payment method must be chosen, and a "TRANSFERENCIA" payment also needs a voucher image.
    val paymentValid = paymentMethod.isNotBlank() && (paymentMethod != "TRANSFERENCIA" || state.voucherImageUri != null)
    // A manual payment needs both its reference and its amount
    val manualPaymentValid = !(manualPaymentOn && (reference.isEmpty() || amount.isEmpty()))
    // Step 3 also needs both the equipment image and the cedula image. The manual fields are
    // tested with isEmpty, so a value made only of spaces counts as filled.
    if (paymentValid && manualPaymentValid && state.equipmentImageUri != null && state.cedulaImageUri != null) {
        completedSteps.add(3)
    }
    // Step 4 needs a saved signature and a non-blank comment.
    if (state.signatureUri != null && state.comment.isNotBlank()) {
        completedSteps.add(4)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                Column(
                    modifier = Modifier
                        .background(colors.background.asColor)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A progress ring while loading or sending.
                        SubscriberInfoContent(state, colors).invoke(this, currentComposer, 0)
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.textPrimary.asColor)
                        }
                        // visibleSection is always 0 to 4, because the only keys of sectionOffsets
                        // are the stepIcons indexes.
                        Text(
                            text = stepTitles[visibleSection.value],
                            color = colors.textPrimary.asColor,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    // For example, 3 completed steps out of 5 give a progress of 0.6.
                    LinearProgressIndicator(
                        progress = { completedSteps.size / stepTitles.size.toFloat() },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            },
            bottomBar = {
                Button(
                    onClick = {
                        if (state.resultMessage != null) {
                            // Once a result message exists, pressing the button reopens the
                            // completion screen instead of submitting again.
                            showCompletion.value = true
                        } else {
                            // The manual-payment values are read at click time. They are sent even
                            // when the checkbox is off, together with the false flag.
                            controller.submit(
                                manualPayment.value,
                                manualPaymentReference.value,
                                manualPaymentAmount.value,
                                manualPaymentNote.value
                            )
                        }
                    },
                    enabled = !state.isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Text("Finalizar")
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = colors.background.asColor
        ) { padding ->
            val stepIcons = listOf(
                Icons.Default.Person,
                Icons.Default.Wifi,
                Icons.Default.Router,
                Icons.Default.Payments,
                Icons.Default.Build
            )
            // padding(padding) comes before verticalScroll, so the scrolled content stays between
            // the top and bottom bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(scrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // The index serves as the step number, as the key in completedSteps and as the key
                // in sectionOffsets. Each section stores its y position within the column here,
                // and the visible-section rule compares that position with the scroll value.
                stepIcons.forEachIndexed { index, icon ->
                    StepSection(
                        index,
                        icon,
                        index in completedSteps,
                        Modifier.onGloballyPositioned { sectionOffsets[index] = it.positionInParent().y.roundToInt() }
                    ) {
                        when (index) {
                            0 -> {
                                // Shows the captured coordinates. Before any fix this reads just
                                // ", ".
                                SectionLabel("${state.latitude}, ${state.longitude}")
                                ScreenContentLambda(1, state, controller).invoke(this, currentComposer, 0)
                                // With the permission granted, the button launches a fetch.
                                // Without it, it asks for the permission, and the grant-keyed
                                // effect above then fetches if no latitude is stored. The button
                                // is disabled while a fetch runs, so it cannot start two at once.
                                Button(
                                    onClick = {
                                        if (locationPermission.status.isGranted) {
                                            scope.launch { requestLocation(locationProvider, controller, locating) }
                                        } else {
                                            locationPermission.launchPermissionRequest()
                                        }
                                    },
                                    enabled = !locating.value
                                ) {
                                    Text("Capturar ubicación")
                                }
                            }
                            // Plan, router, "Buscar ONU" (its picker is unauthorizedOnus), VLAN,
                            // PPPoE credentials, IP and the GPS row.
                            1 -> ProvisionFormContent(
                                state, controller, scope, colors, snackbarHostState,
                                @Suppress("UNCHECKED_CAST") (unauthorizedOnus as MutableState<Any?>),
                                locationPermission, locationProvider, locating
                            ).invoke(this, currentComposer, 0)
                            2 -> {
                                // MAC and serial ("Escanear MAC", "Escanear serial" ask through
                                // scanRequest), the serial's check, cable, connectors and ties.
                                TicketScreenLambda(state, controller, scanRequest, 2).invoke(this, currentComposer, 0)
                                // The open flag is remembered per field, so a new scan request
                                // always starts with the dialog open. When the dialog clears the
                                // flag, the effect resets scanRequest and the dialog leaves the
                                // composition. A "mac" request selects one setter index, and any
                                // other field selects the other.
                                scanRequest.value?.let { field ->
                                    val open = remember(field) { mutableStateOf(true) }
                                    LaunchedEffect(open.value) { if (!open.value) scanRequest.value = null }
                                    ScanDialog(open) { EquipmentFields.fieldSetter(controller, if (field == "mac") 8 else 9)(it) }
                                }
                                // Copies the current hours text into pendingValue, which opens
                                // PendingValueDialog below.
                                Button(onClick = { pendingValue.value = hoursInput }) {
                                    Text("Confirmar")
                                }
                            }
                            3 -> {
                                // The transfer states are owned by this screen and only passed in,
                                // so their values survive recompositions of the form.
                                PaymentFormContent(state, controller, colors, transferring, oldAddress, newAddress, transferReason)
                                    .invoke(this, currentComposer, 0)
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Unchecking only hides the three fields. The typed reference,
                                    // amount and note are kept.
                                    Checkbox(checked = manualPayment.value, onCheckedChange = { manualPayment.value = it })
                                    SectionLabel("Pago manual")
                                }
                                if (manualPayment.value) {
                                    OutlinedTextField(
                                        value = manualPaymentReference.value,
                                        onValueChange = { manualPaymentReference.value = it },
                                        label = { Text("Referencia") }
                                    )
                                    OutlinedTextField(
                                        value = manualPaymentAmount.value,
                                        onValueChange = { manualPaymentAmount.value = it },
                                        label = { Text("Monto") }
                                    )
                                    OutlinedTextField(
                                        value = manualPaymentNote.value,
                                        onValueChange = { manualPaymentNote.value = it },
                                        label = { Text("Nota") }
                                    )
                                }
                                // Opens CaptureDialog, drawn among the overlays below.
                                Button(onClick = { showCapture.value = true }) {
                                    Text("Agregar evidencia")
                                }
                            }
                            else -> {
                                // The signature (its pad opens from here) and the work comment,
                                // then what goes to the supervisor.
                                PortSlotContent(state, colors, controller, showSignature, 0).invoke(this, currentComposer, 0)
                                SubscriberInfoContent(colors, state).invoke(this, currentComposer, 0)
                            }
                        }
                    }
                }
            }
        }

        // The overlays are drawn after the Scaffold inside the Box, so they sit above it. "Cerrar"
        // only hides the completion screen. "Aceptar" calls onNext and leaves the flag set.
        if (showCompletion.value) {
            CompletionScreen(state, { showCompletion.value = false }, { onNext() })
        }

        if (showSignature.value) {
            // The signature URI is copied into a fresh state snapshot, and then the pad is closed.
            SignaturePad({ showSignature.value = false }) { uri ->
                controller.setState(controller.currentState().copy(signatureUri = uri))
                showSignature.value = false
            }
        }

        if (showCapture.value) {
            // applyCapture receives the context together with the dialog result, and the dialog
            // closes after it returns.
            CaptureDialog({ showCapture.value = false }) { result ->
                controller.applyCapture(context, result)
                showCapture.value = false
            }
        }

        // The value is captured in a local at composition time, so the callback resolves the hours
        // that were confirmed even if the input changes while the dialog is open.
        val pending = pendingValue.value
        if (pending != null) {
            PendingValueDialog({ pendingValue.value = null }) { result ->
                controller.resolvePending(pending, result)
                pendingValue.value = null
            }
        }

        val unauthorized = unauthorizedOnus.value
        if (unauthorized != null) {
            UnauthorizedOnusDialog(unauthorized, { unauthorizedOnus.value = null })
        }
    }
}

/**
 * Lays out one wizard step: a numbered circle that turns into a check when the step is complete,
 * the step icon and a title taken from stepTitles[index], then the content inside a SectionCard.
 * The caller's modifier goes on the outer Column, so a position reported through it covers the
 * header as well as the card. The title is marked as a heading for accessibility services.
 */
@Composable
fun StepSection(
    index: Int,
    icon: ImageVector,
    completed: Boolean,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = LocalPaymentColors.current
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(if (completed) colors.success.asColor else colors.surface.asColor)
                    .border(1.dp, if (completed) colors.success.asColor else colors.outline.asColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                if (completed) {
                    Icon(
                        Icons.Default.Check,
                        contentDescription = "Completa",
                        modifier = Modifier.size(16.dp),
                        tint = colors.background.asColor
                    )
                } else {
                    Text(
                        text = (index + 1).toString(),
                        color = colors.textSecondary.asColor,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.textSecondary.asColor)
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stepTitles[index],
                modifier = Modifier.semantics { heading() },
                color = colors.textPrimary.asColor,
                style = MaterialTheme.typography.titleMedium
            )
        }
        SectionCard(content = content)
    }
}

/**
 * Shows the ONU picker as a confirm dialog of radio buttons keyed on each option's serial number.
 * The selection starts at the request's selectedId and resets whenever a different request object
 * arrives. "Aceptar" passes the current selection to onSelected and then dismisses, while
 * "Cancelar" only dismisses and selects nothing.
 */
@Composable
fun UnauthorizedOnusDialog(unauthorized: SelectorRequest, onDismiss: () -> Unit) {
    val colors = LocalPaymentColors.current
    val selection = remember(unauthorized) { mutableStateOf(unauthorized.selectedId) }
    ConfirmDialog(
        "ONUs sin autorizar",
        null,
        "Aceptar",
        {
            unauthorized.onSelected.invoke(selection.value)
            onDismiss()
        },
        onDismiss,
        "Cancelar"
    ) {
        Column {
            unauthorized.items.forEach { item ->
                val onu = item as OnuOption
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = selection.value == onu.sn, onClick = { selection.value = onu.sn })
                    Text(text = onu.description, color = colors.textPrimary.asColor)
                }
            }
        }
    }
}

/** The label above a wizard field ("Forma de pago *", "Firma del cliente *"), as [SectionLabel]. */
@Composable
fun Label(text: String) = SectionLabel(text)

/** The same field label, under the name PortSlotContent calls. */
@Composable
fun fieldLabel(text: String) = SectionLabel(text)

/** The card that holds a wizard step's fields: the app's card shape on the surface colour. */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalPaymentColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = CardShapes.rounded,
        color = colors.surface.asColor,
        contentColor = colors.textPrimary.asColor,
    ) {
        // The card's content runs in this Column, with 12 dp between fields and 16 dp of inner
        // padding.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
    }
}

/** A palette field (a packed Compose colour) as a Color. */
private val Long.asColor: Color get() = Color(toULong())

/**
 * Draws a field label in the palette's secondary text colour with the labelMedium style. Label and
 * fieldLabel both delegate here.
 */
@Composable
fun SectionLabel(text: String) {
    val style = MaterialTheme.typography.labelMedium
    Text(text = text, color = LocalPaymentColors.current.textSecondary.asColor, style = style)
}

/**
 * A full-screen surface that covers the wizard and shows the result message, or an empty line when
 * there is none. The two buttons hand control back to the caller's callbacks.
 */
@Composable
fun CompletionScreen(state: OnuSession, onClose: () -> Unit, onDone: () -> Unit) {
    val colors = LocalPaymentColors.current
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.background.asColor,
        contentColor = colors.textPrimary.asColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = state.resultMessage.orEmpty(),
                color = colors.textPrimary.asColor,
                style = MaterialTheme.typography.titleMedium
            )
            Button(onClick = onDone) {
                Text("Aceptar")
            }
            TextButton(onClick = onClose) {
                Text("Cerrar")
            }
        }
    }
}

/**
 * Sets the loading flag, waits for a fix and then writes the coordinates and flags into the state
 * read at write time. Because of that, fields edited during the wait are kept, and the flag is
 * cleared once the state is written.
 */
suspend fun requestLocation(
    provider: LocationProvider,
    controller: OltRepository,
    loading: MutableState<Boolean>
) {
    loading.value = true
    // The timeout is 15,000 ms, which is 15 seconds. The result carries the location, if any, and
    // whether the wait timed out.
    val fix = provider.getLocationWithTimeout(15_000L)
    val location: Location? = fix.location
    // With no location both coordinates become empty strings, and locationUnavailable is set to
    // true. An empty latitude also lets the grant-keyed effect in ConfigScreen fetch again.
    val latitude = location?.latitude?.toString() ?: ""
    val longitude = location?.longitude?.toString() ?: ""
    controller.setState(
        controller.currentState().copy(
            latitude = latitude,
            longitude = longitude,
            lowPrecision = fix.timedOut,
            locationUnavailable = location == null
        )
    )
    loading.value = false
}
