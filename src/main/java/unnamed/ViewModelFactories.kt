/*
 * ViewModelProvider factories for the app's screens. Each holds the repositories and services its
 * view model needs and builds that view model in create, casting it to T without checking the
 * requested modelClass. The caller must therefore ask for the class that the factory's kind or
 * constructor produces. Factories that serve several screens choose either by a kind number or, in
 * ViewModelArgs and ViewModelFactory, by which public constructor stored the creation lambda.
 */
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

/** Kind 0: the module chooser; 1: the log in; 2: the settings (SyncViewModel in the nav code). */
class SyncFactory(private val repository: BusinessRepository, private val kind: Int) : ViewModelProvider.Factory {
    /**
     * Any kind other than 0 or 1 builds SettingsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        // The chooser's view model gets a DemoRepository over the business repository's
        // preferences, not the repository itself.
        0 -> ClientActionHost(DemoRepository(repository.preferences))
        1 -> BusinessViewModel(repository)
        else -> SettingsViewModel(repository)
    } as T
}

/** Nav case 0: the NAP box lookup, for the ticket it was opened from. */
class TicketViewModelFactory(
    private val apiService: PwaApiService,
    private val session: MessageEmitter,
    private val ticketId: Int,
) : ViewModelProvider.Factory {
    /**
     * ticketId is fixed when the factory is built, so one factory instance serves one ticket.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(apiService, session, ticketId) as T
}

/** Kind 0: the NAP box's port map; 1: the equipment pickups. */
class ClientFactory(
    private val apiService: PwaApiService,
    private val session: MessageEmitter,
    private val kind: Int,
) : ViewModelProvider.Factory {
    /**
     * Any kind other than 0 builds RetiroViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> PortViewModel(apiService, session)
        else -> RetiroViewModel(apiService, session)
    } as T
}

/** The dashboard (nav case 4) or a ticket's detail (nav case 10), by the constructor used. */
class ViewModelArgs private constructor(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * Each public constructor wraps its arguments in a lambda for the private constructor, so
     * nothing is built until create runs.
     */
    constructor(
        repository: BusinessRepository,
        ticketRepository: TicketRepository,
        facilityRepository: FacilityRepository,
        clientRepository: ClientRepository,
        syncManager: SyncManager,
        networkMonitor: NetworkMonitor,
    ) : this({ DashboardViewModel(repository, ticketRepository, facilityRepository, clientRepository, syncManager, networkMonitor) })

    /**
     * This constructor has the same number of parameters as the dashboard one; the parameter types
     * tell them apart, and this one builds MapViewModel for a ticket's detail.
     */
    constructor(
        repository: BusinessRepository,
        ticketRepository: TicketRepository,
        syncManager: SyncManager,
        messageRepository: WhatsAppRepository,
        pwaApiRepository: PwaApiRepository,
        onuRepository: SafeApiCaller,
    ) : this({ MapViewModel(repository, ticketRepository, syncManager, messageRepository, pwaApiRepository, onuRepository) })

    /**
     * Each call to create runs the lambda again, so every call gives a new view model instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/** Client status (nav case 6) or the network tools (nav case 9), by the constructor used. */
class ViewModelFactory private constructor(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    constructor(clientRepository: ClientRepository, onuRepository: SafeApiCaller) :
        this({ ClientStatusViewModel(clientRepository, onuRepository) })

    constructor(context: Context, apiService: PwaApiService) : this({ SpeedTester(context, apiService) })

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/** Nav case 11: an installation's detail. */
class ViewStateFactory(
    private val repository: BusinessRepository,
    private val facilityRepository: FacilityRepository,
    private val syncManager: SyncManager,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewStateHolder(repository, facilityRepository, syncManager) as T
}

/** Nav case 12: an installation's completion wizard. */
class OltFactory(
    private val appContext: Context,
    private val repository: BusinessRepository,
    private val facilityRepository: FacilityRepository,
    private val pwaApiRepository: PwaApiRepository,
    private val syncManager: SyncManager,
    @Suppress("unused") messageRepository: WhatsAppRepository,
    private val onuRepository: SafeApiCaller,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OltRepository(appContext, repository, facilityRepository, pwaApiRepository, syncManager, onuRepository) as T
}
