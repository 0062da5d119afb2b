/*
 * Models three call outcomes, and because T is out, Error and Loading fit any ApiResult<T>.
 */
package com.android.system.nexus_isp.data.remote

/**
 * Sealed class representing API call states.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T, val staleReason: String? = null) : ApiResult<T>()
    data class Error(val message: String, val code: Int? = null) : ApiResult<Nothing>()
    data object Loading : ApiResult<Nothing>()
}
