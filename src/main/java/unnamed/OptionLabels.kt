package unnamed

import com.android.system.nexus_isp.data.model.Plan
import com.android.system.nexus_isp.data.model.Router
import com.android.system.nexus_isp.data.model.Vlan
import com.android.system.nexus_isp.data.model.Zone

/**
 * The text a wizard dropdown shows for one of its items (an R8 lambda group: [kind] picks the
 * list): 18 a plan, 19 an IP, 20 a router, 21 a VLAN, as "name (VLAN number)" like the selected
 * one (ProvisionFormContent); 22 a zone (ScreenContentLambda case 1, where it is named
 * PickerCallback).
 */
class OptionLabels(private val kind: Int) : (Any?) -> String {
    override fun invoke(item: Any?): String = when (kind) {
        18 -> (item as Plan).name
        19 -> item as String
        20 -> (item as Router).name
        21 -> (item as Vlan).let { "${it.name} (VLAN ${it.vlanNumber ?: "-"})" }
        22 -> (item as Zone).name
        else -> throw IllegalArgumentException("OptionLabels: kind $kind")
    }
}
