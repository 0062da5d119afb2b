package unnamed

import com.android.system.nexus_isp.data.model.User

class RetiroSaveCoroutine(
    private val owner: RetiroViewModel,
    private val clientId: Int,
    private val retiroId: Int,
    private val notes: String,
    private val callback: ResultCallback2
) {
    suspend operator fun invoke() {
        var ok = false
        var errorMsg: String? = null
        val user = Coroutines.firstValue(owner.container.userFlow) as User
        val userId = user.id
        try {
            val params = Maps.mapOf(
                arrayOf(
                    KeyValuePair("client_id", clientId.toString()),
                    KeyValuePair("retired", retiroId.toString()),
                    KeyValuePair("notes", notes),
                    KeyValuePair("technical_id", userId.toString())
                )
            )
            val response = owner.api.saveRetiro(params)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                if (body.status == "success") ok = true
                else errorMsg = body.message ?: "El servidor rechazó la gestión"
            } else {
                errorMsg = if (response.isSuccessful) "Respuesta vacía del servidor" else "Error ${response.code()}"
            }
        } catch (e: Exception) {
            errorMsg = e.message ?: "Error de conexión"
        }
        if (ok) {
            owner.setState(owner.getState().copy(errorMessage = null))
            owner.setLoading(false)
        } else {
            owner.setState(owner.getState().copy(errorMessage = errorMsg ?: "No se pudo guardar la gestión"))
        }
        callback.invoke(ok)
    }
}
