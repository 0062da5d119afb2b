/*
 * Sends a retiro rescheduling request built from the current user id and the given fields. It
 * reports the outcome through a two-argument callback where exactly one of the response or the
 * error text is non-null.
 */
package unnamed

import com.android.system.nexus_isp.data.model.ReprogramResponse
import kotlinx.coroutines.flow.first

internal class ReprogramRetiroAction(
    private val container: RetiroViewModel,
    private val clientId: Int,
    private val reason: String,
    private val scheduledAt: String,
    private val notes: String,
    private val location: Triple<Double, Double, Float>?,
    private val confirmGps: Boolean,
    private val callback: (ReprogramResponse?, String?) -> Unit
) {
    /**
     * Reprograma un retiro y entrega al callback la respuesta del servidor
     * o el mensaje de error. La ubicación solo se envía si está disponible.
     */
    suspend fun execute() {
        // Read outside the try, so a failure here propagates to the caller and the callback is
        // never invoked.
        val me = container.session.userFlow.first()
        try {
            val params = mutableMapOf<String, String>()
            params.putAll(
                mapOf(
                    "client_id" to clientId.toString(),
                    "motivo" to reason,
                    "fecha_hora" to scheduledAt,
                    "notes" to notes,
                    "technical_id" to me.id.toString()
                )
            )
            // The Triple is read as latitude, longitude, accuracy. Without a location none of
            // these keys are sent, and neither is confirm_gps.
            location?.let {
                params["lat"] = it.first.toString()
                params["lon"] = it.second.toString()
                params["accuracy"] = it.third.toString()
                // confirm_gps is sent as "1" only alongside a location.
                if (confirmGps) params["confirm_gps"] = "1"
            }
            val response = container.apiService.reprogramRetiro(params)
            val body = response.body()
            // Order matters: an HTTP error is reported before an empty body, and a status other
            // than "success" still fails even with a body.
            when {
                !response.isSuccessful -> callback(null, "Error ${response.code()}")
                body == null -> callback(null, "Respuesta vacía del servidor")
                body.status != "success" ->
                    callback(null, body.message ?: "El servidor rechazó la reprogramación")
                else -> callback(body, null)
            }
        } catch (e: Exception) {
            // Any thrown exception is delivered as an error text, "Error de conexión" when the
            // exception has no message.
            callback(null, e.message ?: "Error de conexión")
        }
    }
}
