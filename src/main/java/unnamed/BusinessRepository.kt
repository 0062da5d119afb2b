package unnamed

import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.data.model.BrandDto
import com.android.system.nexus_isp.data.model.BusinessData
import com.android.system.nexus_isp.data.model.LoginRequest
import com.android.system.nexus_isp.data.model.LoginResponse
import com.android.system.nexus_isp.data.model.SimpleResponse
import com.android.system.nexus_isp.data.model.WorkModeConfigResponse
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.NexusMoshi
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * The tenant's branding and the log in, over the session store [MessageEmitter] (its callers
 * name it `preferences`). Requests go to the host of the stored subdomain (AuthInterceptor).
 */
class BusinessRepository(
    val apiService: PwaApiService,
    val preferences: MessageEmitter
) {
    private val moshi = NexusMoshi.create()
    @Suppress("UNCHECKED_CAST")
    private val brandAdapter by lazy { LazyProvider(0).invoke() as JsonAdapter<BrandDto> }
    private val errorAdapter = moshi.adapter(SimpleResponse::class.java)

    /**
     * Route business/logo. On success the tenant's name, logo path, colour and brand palettes are
     * stored (isp_name, isp_logo, isp_color, brand_json); the logo is stored as the server sent
     * it, and callers build its URL with the subdomain.
     */
    suspend fun fetchBusinessBranding(): ApiResult<BusinessData> {
        return try {
            val response = apiService.getBusinessLogo()
            val body = response.body()
            val data = body?.data
            if (response.isSuccessful && body?.status == "success" && data != null) {
                preferences.database.edit {
                    it[MessageEmitter.ISP_NAME] = data.name
                    it[MessageEmitter.ISP_LOGO] = data.logoUrl.orEmpty()
                    it[MessageEmitter.ISP_COLOR] = data.primaryColor.orEmpty()
                    it[MessageEmitter.BRAND_JSON] = data.brand?.let(brandAdapter::toJson).orEmpty()
                }
                ApiResult.Success(data)
            } else {
                ApiResult.Error(body?.message ?: errorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /**
     * Route login, on the host of [subdomain] (the stored one, which AuthInterceptor routes to).
     * On success both tokens, the user's id, names and surnames and a demo's notice and panel
     * link are stored; otherwise the server's message is returned, so a wrong password reads as
     * the server words it.
     */
    suspend fun loginUser(subdomain: String, username: String, password: String): ApiResult<LoginResponse> {
        return try {
            val response = apiService.login(LoginRequest(username, password))
            val body = response.body()
            val tokens = body?.tokens
            if (response.isSuccessful && body?.status == "success" && tokens != null) {
                preferences.putToken(tokens.accessToken)
                preferences.putRefreshToken(tokens.refreshToken)
                body.userData?.let { user ->
                    preferences.putUserId(user.id.toString())
                    preferences.putNames(user.names)
                    preferences.putSurnames(user.surnames)
                }
                // A demo's notice and panel link are kept while it lasts (DemoRepository); any
                // other log in blanks them.
                val demo = body.demo == true
                preferences.database.edit {
                    it[MessageEmitter.DEMO_AVISO] = if (demo) body.demoAviso.orEmpty() else ""
                    it[MessageEmitter.DEMO_PANEL_URL] = if (demo) body.demoPanelUrl.orEmpty() else ""
                }
                ApiResult.Success(body)
            } else {
                ApiResult.Error(body?.message ?: errorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "No se pudo conectar con $subdomain")
        }
    }

    /**
     * Route workmode/config: the technician's work mode ("solo" or "team"), whether they lead the
     * team and who works with them. The session store is not written here.
     */
    suspend fun fetchWorkModeConfig(technicalId: Int): ApiResult<WorkModeConfigResponse> {
        return try {
            val response = apiService.getWorkModeConfig(technicalId)
            val body = response.body()
            if (response.isSuccessful && body?.status == "success") ApiResult.Success(body)
            else ApiResult.Error(errorMessage(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e.message ?: "Error de red")
        }
    }

    /** The `message` of a JSON error body, or "Error <code>: <reason>" when there is none. */
    private fun errorMessage(response: Response<*>): String {
        val message = try {
            response.errorBody()?.string()?.let(errorAdapter::fromJson)?.message
        } catch (e: Exception) {
            null
        }
        return message?.takeIf { it.isNotBlank() } ?: "Error ${response.code()}: ${response.message()}"
    }
}
