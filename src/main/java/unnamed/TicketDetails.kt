/*
 * Draws the ticket detail's cards from a `Ticket`, a stored WhatsApp message row and the ONU
 * monitor. Each card goes through `SectionCards.sectionCard` with `infoRow` lines, and rows with
 * blank values are left out. The buttons only call out: dialing, starting a signal poll on the
 * monitor, and refreshing or retrying the message. No state is held here, so the display changes
 * only when the arguments or the monitor's values do.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Replay
import androidx.compose.material.icons.outlined.SettingsInputAntenna
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity
import com.android.system.nexus_isp.data.model.OnuTarget
import com.android.system.nexus_isp.data.model.Ticket
import com.android.system.nexus_isp.data.model.WhatsAppStatus
import kotlinx.coroutines.launch

/**
 * The ticket detail's body above its actions (TicketScreenContent): the header card
 * (ScreenContentLambda's ticket header: incident, priority, client, ONU serial), the ticket's data
 * with a call button while [editable], the ONU as the ticket reports it and its live signal read
 * through [monitor], and the closing notice's WhatsApp status ([message]) with a button that reads
 * it again through [onRefreshMessage] and, when it failed, one that sends it again through
 * [onRetryMessage] (each given the message reference).
 */
object TicketDetails {
    @JvmStatic
    @Composable
    fun content(
        ticket: Ticket,
        editable: Boolean,
        message: WhatsAppMessageEntity?,
        onRefreshMessage: (String) -> Unit,
        context: Context,
        monitor: OnuMonitorViewModel,
        onRetryMessage: (String) -> Unit,
    ) {
        val colors = LocalPaymentColors.current
        // The header is a content object built on each composition and invoked inside the card,
        // with the card's scope passed as `this` along with the current composer.
        val header = ScreenContentLambda(7, ticket, colors)
        SectionCards.sectionCard(Modifier, 8f) { header.invoke(this, currentComposer, 0) }

        SectionCards.sectionCard(Modifier, 8f) {
            // Status and address always show; each optional row appears only when its value is
            // non-blank.
            infoRow("Estado", ticket.displayStatusName)
            if (ticket.detail.isNotBlank()) infoRow("Detalle", ticket.detail)
            infoRow("Dirección", ticket.displayAddress)
            if (ticket.displayZone.isNotBlank()) infoRow("Zona", ticket.displayZone)
            if (!ticket.scheduledDate.isNullOrBlank()) infoRow("Programado", ticket.scheduledDate)
            if (ticket.clientPhone.isNotBlank()) {
                infoRow("Teléfono", ticket.clientPhone)
                if (editable) {
                    // `ACTION_DIAL` opens the dialer with the trimmed number filled in but does
                    // not place the call. `FLAG_ACTIVITY_NEW_TASK` lets the start succeed even
                    // when `context` is not an Activity.
                    Buttons.labeledButton("Llamar", {
                        context.startActivity(
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ticket.clientPhone.trim()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        )
                    }, Modifier.fillMaxWidth(), Icons.Outlined.Call)
                }
            }
        }

        // A blank serial counts as none, so the card appears only for a non-blank serial or a
        // status label.
        val serial = ticket.onuSerial?.takeIf { it.isNotBlank() }
        if (serial != null || !ticket.onuStatusLabel.isNullOrBlank()) {
            SectionCards.sectionCard(Modifier, 8f) {
                // Prefers the label and falls back to the raw `onuStatus`.
                infoRow("ONU", ticket.onuStatusLabel ?: ticket.onuStatus)
                if (!ticket.onuRxPower.isNullOrBlank()) infoRow("Potencia RX", ticket.onuRxPower + " dBm")
                if (!ticket.onuLastOnline.isNullOrBlank()) infoRow("Última conexión", ticket.onuLastOnline)
                if (!ticket.onuUptime.isNullOrBlank()) infoRow("Tiempo activo", ticket.onuUptime)
                if (!ticket.onuDownCause.isNullOrBlank()) infoRow("Causa de caída", ticket.onuDownCause)
                // The monitor can be tracking another ONU, so its signal and its error are shown
                // only when `monitor.target?.serial` equals this card's serial.
                val live = monitor.signal?.takeIf { monitor.target?.serial == serial }
                if (live != null) {
                    // A reading of -21.46 shows as "-21.5 dBm"; without `rxPower`, the online flag
                    // chooses between "En línea" and "Sin señal".
                    infoRow("Señal en vivo", live.rxPower?.let { "%.1f dBm".format(it) } ?: if (live.online) "En línea" else "Sin señal")
                }
                monitor.error?.takeIf { monitor.target?.serial == serial }?.let { infoRow("Error", it) }
                if (serial != null && editable) {
                    Buttons.labeledButton(
                        "Medir señal",
                        {
                            // The target is set before the poll starts, which also disables this
                            // button, since `enabled` is false once the target's serial equals
                            // this one. The poll runs in the monitor's own scope, so leaving the
                            // composition does not stop it.
                            monitor.selectTarget(OnuTarget(serial = serial))
                            monitor.scope.launch { monitor.pollSignal() }
                        },
                        Modifier.fillMaxWidth(), Icons.Outlined.SettingsInputAntenna,
                        enabled = monitor.target?.serial != serial, loading = monitor.isLoading,
                    )
                }
            }
        }

        if (message != null) {
            SectionCards.sectionCard(Modifier, 8f) {
                // A blank label falls back to the message reference.
                infoRow("Notificación WhatsApp", message.label.ifBlank { message.messageRef })
                infoRow("Estado del envío", WhatsAppStatus.label(message.status))
                message.lastError?.let { infoRow("Error", it) }
                // The status is stored as a string, so it is compared with the enum's name. Retry
                // is offered only for FAILED, while refresh always shows.
                if (message.status == WhatsAppStatus.FAILED.name) {
                    Buttons.labeledButton(
                        "Reintentar envío", { onRetryMessage(message.messageRef) }, Modifier.fillMaxWidth(), Icons.Outlined.Replay,
                    )
                }
                Buttons.labeledButton(
                    "Actualizar estado", { onRefreshMessage(message.messageRef) }, Modifier.fillMaxWidth(),
                    Icons.Outlined.Refresh,
                )
            }
        }
    }
}
