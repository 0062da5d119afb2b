/*
 * Maps the app's screens onto navigation routes and turns screen callbacks into moves between
 * them. Routes holds the route strings. NexusNavHost builds the graph from them, gives each
 * destination a numbered case of ViewModelContentLambda, and picks the start route from the
 * session store. The OwnerLambda-style classes are the callbacks handed to screens. Each wraps one
 * NavOwner and calls open, restart or back on it, so all navigation goes through one
 * NavHostController. Query strings built by napArgs must use the same four names as NAP_ARGS and
 * the napArguments list in NexusNavHost.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import kotlinx.coroutines.flow.map

/**
 * The app's routes, one per destination of ViewModelContentLambda (its case number beside each).
 * The first commit names no route strings, so these are named after their screens.
 */
object Routes {
    const val NAP_SEARCH = "nap_search"        // 0
    const val SETTINGS = "settings"            // 1
    const val NAP_PORTS = "nap_ports"          // 2
    const val MODULE_CHOOSER = "module_chooser" // 3
    const val DASHBOARD = "dashboard"          // 4
    const val DEMO_PANEL = "demo_panel"        // 5
    const val CLIENT_STATUS = "client_status"  // 6
    const val RETIRO = "retiro"                // 7
    const val LOGIN = "login"                  // 8
    const val FINGERPRINT_LOGIN = "login_fingerprint" // 8, at the start with biometric log in on
    const val DIAGNOSTICS = "diagnostics"      // 9
    const val TICKET = "ticket"                // 10
    const val INSTALLATION = "installation"    // 11
    const val INSTALLATION_WIZARD = "installation_wizard" // 12
    const val WORK_MODE = "work_mode"          // SelectionScreens.Content, after the module chooser
    /**
     * The arguments are query-style and therefore optional, so a NAP route opened without them
     * still matches and falls back to the defaults declared in NexusNavHost ("" and 0).
     */
    const val NAP_ARGS = "?code={code}&ticketId={ticketId}&clientName={clientName}&installationId={installationId}"

    /**
     * The two strings are percent-encoded so that a space or "&" cannot break the query; the ints
     * need no encoding. For example, napArgs("N 1", 7, "A&B", 0) gives
     * "?code=N%201&ticketId=7&clientName=A%26B&installationId=0".
     */
    fun napArgs(code: String, ticketId: Int, clientName: String, installationId: Int) =
        "?code=${android.net.Uri.encode(code)}&ticketId=$ticketId&clientName=${android.net.Uri.encode(clientName)}&installationId=$installationId"
}

/** The navigation callbacks the destinations are given, over the app's [navController]. */
class NavOwner(val navController: NavHostController) {
    fun back() {
        navController.popBackStack()
    }

    /** Goes to [route], leaving nothing behind it (after log in, out of the demo, on log out). */
    fun restart(route: String) {
        navController.navigate(route) { popUpTo(0) { inclusive = true } }
    }

    /**
     * Pushes the route on top of the current stack, so back returns to the screen that opened it.
     */
    fun open(route: String) = navController.navigate(route)
}

/**
 * The app's navigation host: one destination per ViewModelContentLambda case, the argument types
 * it reads; it opens on the log in when no token is stored, else on the module chooser (on the
 * log in's fingerprint prompt when biometric log in is on).
 */
@Composable
fun NexusNavHost(container: AppContainer) {
    // The start route is recomputed on every emission of the stored preferences; until the first
    // emission arrives, startRoute is null.
    val startRoute by remember(container) {
        // A session stored at the start with "Entrar con huella" on is opened through the log in's
        // fingerprint prompt, until the session ends.
        var fingerprint: Boolean? = null
        // fingerprint lives across emissions of this one mapped flow: it is fixed at the first
        // emission and reset only when the token is gone. Trace: a first emission with a token and
        // biometric on gives FINGERPRINT_LOGIN, and that holds while logged in. A log out sets it
        // false and gives LOGIN. A later log in then leads to MODULE_CHOOSER, not to the
        // fingerprint prompt.
        container.sessionStore.database.data.map {
            val loggedIn = !it[MessageEmitter.TOKEN].isNullOrBlank()
            if (fingerprint == null || !loggedIn) fingerprint = loggedIn && it[MessageEmitter.BIOMETRIC_ENABLED] == true
            if (!loggedIn) Routes.LOGIN else if (fingerprint == true) Routes.FINGERPRINT_LOGIN else Routes.MODULE_CHOOSER
        }
    }.collectAsState(initial = null)
    // Nothing is composed until the first preferences arrive, so the host is never built with a
    // guessed start route.
    val start = startRoute ?: return
    val navController = rememberNavController()
    // Remembered per controller, so every callback built from owner navigates the same back stack.
    val owner = remember(navController) { NavOwner(navController) }
    // The defaults let the NAP screens open without a ticket or installation: 0 where there is
    // none, as OwnerCaseFlagLambda passes, and an empty code or client name.
    val napArguments = listOf(
        navArgument("code") { type = NavType.StringType; defaultValue = "" },
        navArgument("ticketId") { type = NavType.IntType; defaultValue = 0 },
        navArgument("clientName") { type = NavType.StringType; defaultValue = "" },
        navArgument("installationId") { type = NavType.IntType; defaultValue = 0 },
    )
    // The ticket, installation and wizard routes share one required "id" argument read as a
    // string; with no default, the route must carry it in the path.
    val idArgument = listOf(navArgument("id") { type = NavType.StringType })
    NavHost(navController, start) {
        fun destination(route: String, case: Int, arguments: List<androidx.navigation.NamedNavArgument> = emptyList()) {
            // content is remembered per owner, so recomposing the entry does not build a new body.
            // AnimatedContent, keyed on the entry, transitions when the shown entry changes.
            composable(route, arguments) { entry ->
                val content = remember(owner) { ViewModelContentLambda(container, owner, case) }
                // ViewModelContentLambda is a navigation-compose destination body (scope, entry).
                AnimatedContent(entry, label = route) { shown -> content.invoke(this, shown, currentComposer, 0) }
            }
        }
        destination(Routes.NAP_SEARCH + Routes.NAP_ARGS, 0, napArguments)
        destination(Routes.SETTINGS, 1)
        destination(Routes.NAP_PORTS + Routes.NAP_ARGS, 2, napArguments)
        destination(Routes.MODULE_CHOOSER, 3)
        destination(Routes.DASHBOARD, 4)
        destination(Routes.DEMO_PANEL, 5)
        destination(Routes.CLIENT_STATUS, 6)
        // The equipment pickup takes a required int clientId in the path, which OwnerIndexLambda
        // appends for any index other than 0 and 1.
        destination(Routes.RETIRO + "/{clientId}", 7, listOf(navArgument("clientId") { type = NavType.IntType }))
        destination(Routes.LOGIN, 8)
        // Uses the same case as LOGIN under its own route, so the start route can differ while the
        // screen body is shared.
        destination(Routes.FINGERPRINT_LOGIN, 8)
        destination(Routes.DIAGNOSTICS, 9)
        destination(Routes.TICKET + "/{id}", 10, idArgument)
        destination(Routes.INSTALLATION + "/{id}", 11, idArgument)
        destination(Routes.INSTALLATION_WIZARD + "/{id}", 12, idArgument)
        // Work alone or in a team, asked after the module is chosen; the dashboard follows.
        composable(Routes.WORK_MODE) {
            // The view model is scoped to this back stack entry and built from the container's
            // syncPlanner and chatRepository.
            val viewModel = viewModel { SelectionViewModel(container.syncPlanner, container.chatRepository) }
            // Once a mode is chosen, the dashboard replaces the whole stack, so back from it does
            // not return to this screen.
            SelectionScreens.Content(viewModel, { owner.restart(Routes.DASHBOARD) }, owner::back)
        }
    }
}

/**
 * The destinations' plain callbacks (ViewModelContentLambda gives each screen its own [id]). The
 * first commit doesn't name their targets; each goes where its screen's button leads.
 */
class OwnerLambda(private val owner: NavOwner, private val id: Int) : () -> Unit {
    /**
     * restart is used for log in, log out and leaving the demo, so back cannot return to the
     * screen left; open keeps the caller below the new screen.
     */
    override fun invoke() {
        when (id) {
            1 -> owner.restart(Routes.MODULE_CHOOSER) // logged in
            2, 11 -> owner.open(Routes.SETTINGS)
            7 -> owner.open(Routes.DEMO_PANEL) // the demo's panel, from the module chooser
            4, 5 -> owner.open(Routes.WORK_MODE) // installations / support chosen: how to work today
            6, 19 -> owner.restart(Routes.LOGIN) // out of the demo / logged out
            // Pops back to the dashboard and keeps it (inclusive is false), dropping the detail
            // and wizard above it. If no dashboard entry is on the stack, nothing is popped.
            10 -> owner.navController.popBackStack(Routes.DASHBOARD, false) // installation completed
            12 -> owner.open(Routes.CLIENT_STATUS) // dashboard: client status
            13 -> owner.open(Routes.DIAGNOSTICS) // dashboard: network diagnostics
            14 -> owner.open(Routes.MODULE_CHOOSER) // dashboard: change the module
            15 -> owner.restart(Routes.LOGIN) // dashboard: logged out / out of the demo
            else -> owner.back() // 3, 8, 9, 17, 18, 20 to 24: back
        }
    }
}

/** Opens an item of a list by its id: 0 a ticket, 1 an installation, 2 a client's equipment pickup. */
class OwnerIndexLambda(private val owner: NavOwner, private val index: Int) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        // The id is appended in its string form, so index 1 with the Int 42 opens
        // "installation/42".
        owner.open(
            when (index) {
                0 -> Routes.TICKET + "/" + id
                1 -> Routes.INSTALLATION + "/" + id
                else -> Routes.RETIRO + "/" + id
            }
        )
    }
}

/** From an installation's detail ([id]), its completion wizard. */
class OwnerCaseLambda(private val owner: NavOwner, private val id: Int, @Suppress("unused") private val kind: Int) : () -> Unit {
    /**
     * For example, id 42 opens "installation_wizard/42".
     */
    override fun invoke() = owner.open(Routes.INSTALLATION_WIZARD + "/" + id)
}

/**
 * From an installation's ([flag] 0) or a ticket's ([flag] 1) detail, [id], the NAP box lookup for
 * a code and client name.
 */
class OwnerCaseFlagLambda(private val owner: NavOwner, private val id: Int, private val flag: Int) : (Any?, Any?) -> Unit {
    override fun invoke(code: Any?, clientName: Any?) {
        // Only the detail the lookup came from carries its id; the other stays 0, the route's
        // default. For example, flag 1 and id 42 give ticketId 42 and installationId 0.
        val ticketId = if (flag == 1) id else 0
        val installationId = if (flag == 0) id else 0
        // A null code or client name becomes "" before it is encoded.
        owner.open(Routes.NAP_SEARCH + Routes.napArgs(code?.toString().orEmpty(), ticketId, clientName?.toString().orEmpty(), installationId))
    }
}

/** From the NAP box found, its port map, keeping the ticket or installation it was looked up for. */
class OwnerDetailsLambda(
    private val owner: NavOwner,
    private val code: String,
    private val ticketId: Int,
    private val clientName: String,
    private val installationId: Int,
) : () -> Unit {
    /**
     * Passes the same four values on, so the port map keeps the ticket or installation the lookup
     * was made for.
     */
    override fun invoke() = owner.open(Routes.NAP_PORTS + Routes.napArgs(code, ticketId, clientName, installationId))
}
