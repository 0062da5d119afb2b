package unnamed

import com.android.system.nexus_isp.data.model.Plan
import com.android.system.nexus_isp.data.model.Router
import com.android.system.nexus_isp.data.model.Vlan
import com.android.system.nexus_isp.data.model.Zone

/**
 * The installation wizard's field callbacks (an R8 lambda group: [kind] picks the field), each
 * handing the new value to [actions]: 1 the IP, 2 the plan, 3 the router, 4 the VLAN (the last three
 * as picked from their lists), 5 the PPPoE user, 6 its password, 7 the password's visibility
 * (ProvisionFormContent); 17 the first names, 18 the last names, 19 the ID number, 20 the phone,
 * 21 the zone (ScreenContentLambda case 1, where it is named FieldChangeLambda).
 */
class FormCallbacks(private val actions: OltRepository, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val state = actions.currentState()
        when (kind) {
            1 -> actions.selectIp(value as String)
            2 -> actions.setState(state.copy(planId = (value as Plan).id.toString()))
            3 -> actions.selectRouter(value as Router)
            4 -> actions.selectVlan(value as Vlan)
            5 -> actions.setState(state.copy(connectionUser = value as String))
            6 -> actions.setState(state.copy(connectionPassword = value as String))
            7 -> actions.setState(state.copy(passwordVisible = value as Boolean))
            17 -> actions.setState(state.copy(firstName = value as String))
            18 -> actions.setState(state.copy(lastName = value as String))
            19 -> actions.setState(state.copy(idNumber = value as String))
            20 -> actions.setState(state.copy(phone = value as String))
            21 -> actions.setState(state.copy(zone = (value as Zone).name))
            else -> throw IllegalArgumentException("FormCallbacks: kind $kind")
        }
    }
}
