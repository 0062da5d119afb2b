package unnamed

import android.content.Context
import androidx.room.Room
import com.android.system.nexus_isp.data.local.db.NexusDatabase
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.PwaApiService
import com.android.system.nexus_isp.data.sync.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The app's objects, made once by MainActivity (its `dependencies`) and handed to the navigation
 * destinations (ViewModelContentLambda), whose factories pass these fields on to the view models.
 */
class AppContainer(context: Context) {
    /** The session store: tokens, user, tenant, branding and settings. */
    @JvmField val sessionStore = MessageEmitter(context.applicationContext)
    @JvmField val settingsRepository = sessionStore
    @JvmField val demoSession = DemoRepository(sessionStore)

    private val database = Room.databaseBuilder(context.applicationContext, NexusDatabase::class.java, "nexus.db").build()

    @JvmField val apiService: PwaApiService = ApiClient.create(sessionStore)
    @JvmField val networkFactory = sessionStore
    @JvmField val syncPlanner = BusinessRepository(apiService, sessionStore)
    @JvmField val workCacheRepository = TicketRepository(apiService, database.workCacheDao())
    @JvmField val syncQueueRepository = FacilityRepository(apiService, database.workCacheDao())
    @JvmField val statusRepository = ClientRepository(apiService)
    @JvmField val connectivityMonitor = NetworkMonitor(context.applicationContext)
    @JvmField val syncManager = SyncManager(
        context.applicationContext, database.syncQueueDao(), workCacheRepository, syncQueueRepository,
        connectivityMonitor, { sessionStore.tokenFlow.first().isNotBlank() }
    )
    @JvmField val messageRepository = WhatsAppRepository(apiService, database.whatsAppMessageDao())
    @JvmField val chatRepository = PwaApiRepository(apiService)
    @JvmField val registerRepository = SafeApiCaller(apiService)

    companion object {
        private var shared: Pair<Context, AppContainer>? = null

        /**
         * One container per application: a recreated activity and the background sync (SyncWorker)
         * keep the same objects.
         */
        @Synchronized
        fun of(context: Context): AppContainer = context.applicationContext.let { app ->
            shared?.takeIf { it.first === app }?.second ?: AppContainer(app).also { shared = app to it }
        }
    }
}

/** `sessionStore.token.runOnIo()` (SessionEventCollector): the stored access token, read on the IO dispatcher. */
suspend fun MessageEmitter.tokenOnIo(): String = withContext(Dispatchers.IO) { tokenFlow.first().orEmpty() }

/** `settingsRepository.initialize()` (StartupCollector kind 0): loads the stored settings once at start. */
suspend fun MessageEmitter.initialize() {
    withContext(Dispatchers.IO) { database.data.first() }
}

/**
 * `networkFactory.flow` (nav case 5): the demo's panel link the log in stored, null when there is
 * none, so the panel's page shows only in a demo.
 */
val MessageEmitter.demoPanelUrlFlow: Flow<String?>
    get() = database.data.map { it[MessageEmitter.DEMO_PANEL_URL]?.takeIf(String::isNotBlank) }
