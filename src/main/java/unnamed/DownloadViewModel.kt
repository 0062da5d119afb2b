/*
 * Keeps the download's status and progress in one Compose-observed state, replaced as a whole on
 * every change. download checks for a running job and a usable link, marks the state Downloading,
 * then runs the download on the view model's scope. The returned file, or null, decides between
 * Downloaded and Failed.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.system.nexus_isp.data.model.UpdateInfo
import kotlinx.coroutines.launch
import java.io.File

/**
 * The app's self-update download: [download] fetches the new version's APK with
 * [UpdateDownloadCoroutine] into `updates/nexus-latest.apk`, its progress written into the state
 * by `SwitchedFunction(vm, 13)`; `DispatchThunk(vm, 7)` resets a finished or failed download to
 * Idle, `DispatchThunk(state, 17)` gives the progress as a fraction for a progress bar.
 */
class DownloadViewModel : ViewModel() {
    private var uiState by mutableStateOf(DownloadState())

    /** The downloaded APK, once [DownloadState.status] is Downloaded. */
    var file: File? = null
        private set

    /**
     * getState/setState and currentState/updateState read and write the same state.
     */
    fun getState(): DownloadState = uiState

    fun setState(state: DownloadState) {
        uiState = state
    }

    fun currentState(): DownloadState = uiState

    fun updateState(state: DownloadState) {
        uiState = state
    }

    /** Downloads [info]'s APK (its direct link, else its page link); a running download is left alone. */
    fun download(context: Context, info: UpdateInfo) {
        if (uiState.status == DownloadStatus.Downloading) return
        // A blank direct link falls back to the page link; with both blank the state goes to
        // Failed without starting any work.
        val url = info.directUrl.ifBlank { info.url }
        if (url.isBlank()) {
            setState(DownloadState(DownloadStatus.Failed, 0))
            return
        }
        setState(DownloadState(DownloadStatus.Downloading, 0))
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = UpdateDownloadCoroutine(context, url, SwitchedFunction(this@DownloadViewModel, 13) as (Int) -> Unit)()
            // The file is stored before the status changes, so a reader that sees Downloaded
            // already finds it.
            file = result
            // copy keeps the last progress reported during the download.
            setState(getState().copy(status = if (result != null) DownloadStatus.Downloaded else DownloadStatus.Failed))
        }
    }
}
