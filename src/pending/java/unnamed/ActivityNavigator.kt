/*
 * Navigator registered under the name "activity". It finds the Activity behind the given context,
 * and popping its back stack finishes that Activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

@Navigator.Name("activity")
open class ActivityNavigator(context: Context) : Navigator<l3>() {

    /**
     * Unwraps ContextWrapper layers until an Activity is found. It gives null if the chain ends or
     * a context is not a wrapper.
     */
    private val activity: Activity? = run {
        var ctx: Context? = context
        while (ctx != null && ctx !is Activity) {
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        ctx as? Activity
    }

    override fun createDestination(): l3 = l3(this)

    override fun c(destination: l3): NavDestination? {
        // Always throws, naming the destination in the message.
        throw IllegalStateException(
            "Destination ${destination.T} does not have an Intent set."
        )
    }

    override fun popBackStack(): Boolean {
        val act = activity
        if (act != null) {
            act.finish()
            return true
        }
        // Without an Activity there is nothing to finish, so popping reports failure.
        return false
    }
}
