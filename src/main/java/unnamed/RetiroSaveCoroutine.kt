/*
 * Saves the notes for a client by sending a form built from the ids, the notes and the current
 * user's id, then reduces the outcome to an ok flag and an error text. The flag and text are
 * written to the owner's state before the callback receives the flag, so the callback sees the
 * updated state.
 */
package unnamed

import com.android.system.nexus_isp.data.model.User
import kotlinx.coroutines.flow.first

class RetiroSaveCoroutine(
    private val owner: RetiroViewModel,
    private val clientId: Int,
    private val retiroId: Int,
    private val notes: String,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        var ok = false
        var errorMsg: String? = null
        // This read is outside the try, so a failure while getting the user propagates to the
        // caller and the callback is never called.
        val user: User = owner.session.userFlow.first()
        val userId = user.id
        try {
            val params = mapOf(
                Pair("client_id", clientId.toString()),
                Pair("retired", retiroId.toString()),
                Pair("notes", notes),
                Pair("technical_id", userId.toString())
            )
            val response = owner.apiService.saveRetiro(params)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // A 2xx response with a body counts as saved only when status is exactly
                // "success". Any other status uses the server message, or a fixed text when that
                // message is null.
                if (body.status == "success") ok = true
                else errorMsg = body.message ?: "El servidor rechazó la gestión"
            } else {
                // For example, a 204 with no body gives "Respuesta vacía del servidor", while a
                // 404 gives "Error 404".
                errorMsg = if (response.isSuccessful) "Respuesta vacía del servidor" else "Error ${response.code()}"
            }
        } catch (e: Exception) {
            errorMsg = e.message ?: "Error de conexión"
        }
        if (ok) {
            owner.setState(owner.getState().copy(errorMessage = null))
            owner.setSaving(false)
        } else {
            // The final fallback text applies when no earlier step set errorMsg.
            owner.setState(owner.getState().copy(errorMessage = errorMsg ?: "No se pudo guardar la gestión"))
        }
        callback.invoke(ok)
    }
}
