package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.android.system.nexus_isp.data.model.RetornoQr

// The payment steps' callbacks: the installation wizard's (PaymentFormContent kind 0) and the
// retorno dialog's (PaymentContent), written from the fields they set there. The kind numbers are
// R8's lambda-group ids as those files pass them.

/** The payment method chips: 2 "Efectivo" (EFECTIVO), 3 "Transferencia" (TRANSFERENCIA). */
class PaymentMethodCallback(private val actions: OltRepository, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val method = when (kind) {
            2 -> "EFECTIVO"
            3 -> "TRANSFERENCIA"
            else -> throw IllegalArgumentException("PaymentMethodCallback: kind $kind")
        }
        actions.setState(actions.currentState().copy(paymentMethod = method))
    }
}

/** The photo pickers' onPick: 14 the transfer voucher, 15 the ID card, 16 the installed equipment. */
class PhotoUriSetter(private val actions: OltRepository, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val state = actions.currentState()
        actions.setState(
            when (kind) {
                14 -> state.copy(voucherImageUri = uri)
                15 -> state.copy(cedulaImageUri = uri)
                16 -> state.copy(equipmentImageUri = uri)
                else -> throw IllegalArgumentException("PhotoUriSetter: kind $kind")
            }
        )
    }
}

/**
 * A screen state's setter (kind 1 the "traslado" switch, 2 the old address, 3 the new address,
 * 4 the reason; all the same: the new value into [state]).
 */
class StateSetter(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** The retorno payment step's method buttons (PaymentContent): 18 "Efectivo", 19 "Transferencia". */
class SelectionLambda(private val method: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        method.value = when (kind) {
            18 -> "efectivo"
            19 -> "transferencia"
            else -> throw IllegalArgumentException("SelectionLambda: kind $kind")
        }
    }
}

/**
 * The retorno step's "Mostrar QR de pago" / "Ocultar QR" (PaymentContent): flips the QR's
 * visibility; showing it while no QR is loaded clears the last error and asks [loadQr] for it, the
 * way the dialog asks for the prices (a callback taking the [RetornoQr], or null when it could not
 * be had).
 */
class QrClickLambda(
    private val loadQr: (Any?) -> Any?,
    private val visible: MutableState<Any?>,
    private val qr: MutableState<Any?>,
    private val qrError: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val show = visible.value != true
        visible.value = show
        if (show && qr.value == null) {
            qrError.value = null
            loadQr { loaded: RetornoQr? ->
                if (loaded != null) {
                    qr.value = loaded
                } else {
                    qrError.value = "No se pudo cargar el QR de pago. Revisa la conexión e intenta de nuevo."
                }
            }
        }
    }
}
