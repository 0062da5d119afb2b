package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.system.nexus_isp.data.model.RetiralItem

/**
 * The "Cómo llegar" action of a nearby pickup card (NearbyRetiroCardContent): opens a map app at
 * the client's coordinates, pinned with the client's name, and then runs [onMapClick], which the
 * card's footer says leaves the pickup's detail open for when the technician comes back from the
 * map. A `geo:` link serves any map app (chosen; the code gives only the coordinates); with no map
 * app installed startActivity throws and nothing opens, as the dialer actions (ActionTask) catch it.
 */
class RetiroActions(
    private val onMapClick: () -> Unit,
    private val latitude: Double,
    private val longitude: Double,
    private val context: Context,
    private val item: RetiralItem,
) : () -> Unit {
    override fun invoke() {
        val place = "$latitude,$longitude"
        val label = Uri.encode(item.fullName ?: "Cliente")
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$place?q=$place($label)")))
        } catch (e: Exception) {
            // No map app: the button does nothing.
        }
        onMapClick()
    }
}
