package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.remote.ApiResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BusinessViewModel(
    val repository: BusinessRepository
) : ViewModel() {
    var lastLogoUrl = ""
    private val _businessState = mutableStateOf(BusinessUiState())

    init {
        // Each launch runs a separate fetch and state write. lastLogoUrl is read when the
        // coroutine starts, which during init is still "", so the logo is built on the stored
        // subdomain.
        viewModelScope.launch { fetchBusinessData(this@BusinessViewModel, lastLogoUrl) }
        viewModelScope.launch { fetchBusinessData(this@BusinessViewModel, lastLogoUrl) }
        viewModelScope.launch { fetchBusinessData(this@BusinessViewModel, lastLogoUrl) }
        viewModelScope.launch { fetchBusinessData(this@BusinessViewModel, lastLogoUrl) }
        viewModelScope.launch { fetchBusinessData(this@BusinessViewModel, lastLogoUrl) }
    }

    companion object {
        suspend fun fetchBusinessData(viewModel: BusinessViewModel, subdomain: String) {
            val result = viewModel.repository.fetchBusinessBranding()
            // Any non-success result leaves the state unchanged.
            if (result is ApiResult.Success) {
                val urlLogo = result.data.logoUrl
                // A null logo URL is stored as "", not as a built URL.
                val logoUrl = if (urlLogo != null) buildLogoUrl(urlLogo, subdomain.ifBlank { viewModel.repository.preferences.subdomainFlow.first() }) else ""
                // Read-copy-write of the whole state, so when fetches overlap the last one to
                // finish wins.
                viewModel.setBusinessState(viewModel.getBusinessState().copy(
                    logoUrl = logoUrl,
                    name = result.data.name
                ))
            }
        }

        fun buildLogoUrl(baseUrl: String, subdomain: String): String {
            val absoluteUrl = if (baseUrl.startsWith("http://", ignoreCase = true) ||
                baseUrl.startsWith("https://", ignoreCase = true)
            ) {
                baseUrl
            } else {
                // Prepend the subdomain's host
                val base = subdomain
                val path = baseUrl
                // Ensure we don't have double slashes
                "https://$base${if (baseUrl.startsWith("/")) ".portal.example" else ".portal.example/"}$path"
            }

            // Force HTTPS: a logo URL starting with http:// is upgraded to https://
            val secureUrl = Regex("^http://", RegexOption.IGNORE_CASE).replaceFirst(absoluteUrl, "https://")
            return secureUrl
        }
    }

    fun getBusinessState(): BusinessUiState { return _businessState.value }
    fun setBusinessState(pw: BusinessUiState) { _businessState.value = pw }

}
