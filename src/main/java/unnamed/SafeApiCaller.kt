/*
 * Runs a suspending Retrofit request and turns it into an ApiResult. The result is Success only
 * when the HTTP call succeeded, the body is non-null, keyValue's first element is "success" and
 * map gives a non-null value.
 */
package unnamed

import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.util.concurrent.CancellationException
import retrofit2.Response

class SafeApiCaller(val apiService: PwaApiService) {
    suspend fun <T, R> executeRequest(
        request: suspend () -> Response<T>,
        keyValue: (T) -> Pair<String, String?>,
        map: (T) -> R,
    ): ApiResult<R> = try {
        val response = request()
        val body = response.body()
        val mappedBody = body?.let(map)

        if (response.isSuccessful && body != null && keyValue(body).first == "success" && mappedBody != null) {
            ApiResult.Success(mappedBody)
        } else {
            // The error text is keyValue's second element, or "Error <code>" when the body or that
            // text is null.
            ApiResult.Error(if (body != null) keyValue(body).second ?: "Error ${response.code()}" else "Error ${response.code()}")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; any other exception becomes an
        // Error.
        throw e
    } catch (e: Exception) {
        ApiResult.Error(e.message ?: "Error de red")
    }
}
