package unnamed

import com.android.system.nexus_isp.data.local.db.dao.WhatsAppMessageDao
import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity
import com.android.system.nexus_isp.data.model.WhatsAppRetryRequest
import com.android.system.nexus_isp.data.model.WhatsAppStatus
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.util.concurrent.CancellationException

/**
 * Every status change goes through the DAO, so local rows stay the record that screens read while
 * the server is asked for updates.
 */
class WhatsAppRepository(
    val apiService: PwaApiService,
    val messageDao: WhatsAppMessageDao,
) {

    // Devuelve el mensaje existente o crea uno nuevo en estado PENDING
    suspend fun getOrCreateMessage(
        entityType: String,
        entityId: Int,
        messageRef: String,
        label: String,
        recipient: String,
    ): WhatsAppMessageEntity {
        // Busca por referencia; si ya existe, devuelve el mismo
        messageDao.getByRef(messageRef)?.let { return it }
        // A new row always starts as PENDING; the lookup by messageRef above keeps one row per
        // message reference, so repeated calls do not duplicate it.
        val msg = WhatsAppMessageEntity(
            entityKind = entityType,
            entityId = entityId,
            messageRef = messageRef,
            label = label,
            recipient = recipient,
            status = "PENDING",
        )
        // The row is inserted before it is returned, so callers always get a message that already
        // exists locally.
        messageDao.insert(msg)
        return msg
    }

    // Consulta al servidor el estado del mensaje y lo guarda localmente
    suspend fun fetchAndUpdateStatus(messageId: String): ApiResult<WhatsAppStatus> {
        return try {
            val response = apiService.getWhatsAppStatus(messageRef = messageId)
            if (response.isSuccessful) {
                val body       = response.body()
                // deliveryStatus wins over status; with no body or neither field set, fromApi
                // receives null.
                val rawStatus  = body?.deliveryStatus ?: body?.status
                val status     = WhatsAppStatus.fromApi(rawStatus)
                // The local status is overwritten only on a successful HTTP reply, with the mapped
                // enum name.
                messageDao.updateStatus(messageId, status.name)
                ApiResult.Success(status)
            } else {
                // Any non-2xx reply marks the row FAILED and keeps the code and message as the
                // reason.
                messageDao.markFailed(messageId, "FAILED", "HTTP ${response.code()}: ${response.message()}")
                ApiResult.Error("Error ${response.code()}: ${response.message()}")
            }
        } catch (e: CancellationException) {
            // Cancellation must propagate, or the generic catch below would mark a cancelled check
            // as FAILED.
            throw e  // siempre re-throw
        } catch (e: Exception) {
            messageDao.markFailed(messageId, "FAILED", e.message)
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    // Marca el mensaje como PENDING y reintenta el envío al servidor
    suspend fun retryMessage(messageId: String, mediaType: Int): ApiResult<Unit> {
        // The row is set to PENDING before the network call, so it stays PENDING if the call
        // succeeds or is cancelled.
        messageDao.updateStatus(messageId, "PENDING")
        return try {
            val response = apiService.retryWhatsAppMessage(
                WhatsAppRetryRequest(messageId, mediaType),
            )
            if (response.isSuccessful) {
                ApiResult.Success(Unit)
            } else {
                messageDao.markFailed(messageId, "FAILED", "HTTP ${response.code()}: ${response.message()}")
                ApiResult.Error("Error ${response.code()}: ${response.message()}")
            }
        } catch (e: CancellationException) {
            throw e  // siempre re-throw
        } catch (e: Exception) {
            messageDao.markFailed(messageId, "FAILED", e.message)
            ApiResult.Error(e.message ?: "Error de red")
        }
    }
}
