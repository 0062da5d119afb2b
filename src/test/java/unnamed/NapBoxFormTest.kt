/*
 * Feeds CajaFormViewModel through FormUpdateLambda variants 0 to 5, each taking a different value
 * type, then compares the whole CajaFormState in a single equality.
 */
package unnamed

import android.net.Uri
import com.android.system.nexus_isp.data.model.NapZona
import com.android.system.nexus_isp.data.remote.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The NAP-box form's field callbacks (FormUpdateLambda) fill the form's state. */
@RunWith(RobolectricTestRunner::class)
class NapBoxFormTest {
    @Test
    fun fieldCallbacksFillTheForm() {
        val session = MessageEmitter(RuntimeEnvironment.getApplication())
        val vm = CajaFormViewModel(ApiClient.create(session), session)
        val first = Uri.parse("content://fotos/1")
        val second = Uri.parse("content://fotos/2")
        FormUpdateLambda(vm, 0).invoke(NapZona("Centro"))
        // Variant 1 maps the integer to a splitter type: 1 becomes 1x16 in the expected state.
        FormUpdateLambda(vm, 1).invoke(1)
        FormUpdateLambda(vm, 2).invoke(first)
        FormUpdateLambda(vm, 3).invoke(second)
        FormUpdateLambda(vm, 4).invoke("Poste frente a la escuela")
        FormUpdateLambda(vm, 5).invoke("Calle 10 # 4-20")
        // An unknown field name leaves the state unchanged, since the expected state holds no
        // trace of it.
        vm.updateField("otra", "nada")
        assertEquals(
            CajaFormState(zone = "Centro", splitterType = "1x16", address = "Calle 10 # 4-20", details = "Poste frente a la escuela",
                firstPhoto = first, secondPhoto = second),
            vm.getState(),
        )
    }
}
