package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.sync.SyncManager

/*
 * The view-model factories of the navigation destinations (ViewModelContentLambda), each built
 * from the AppContainer fields it is given.
 */

/** Kind 0: the module chooser; 1: the log in; 2: the settings. */
class SyncFactory(private val repository: BusinessRepository, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> ClientActionHost(DemoRepository(repository.preferences))
        1 -> BusinessViewModel(repository)
        else -> SyncViewModel(repository)
    } as T
}
