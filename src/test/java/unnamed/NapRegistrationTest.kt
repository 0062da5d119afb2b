/*
 * Registers NAP boxes through NapRegistration.register against StubBackend with a logged-in
 * session. It does this first on a CajaFormViewModel preset by form(), then through the app,
 * starting from the support dashboard. form() fills every field, so only the code and the second
 * photo vary between cases. register() runs the suspend call and returns the name given to the
 * success callback, or null when that callback never ran. Both registrations of one code share the
 * test's single backend, so the second attempt meets the first.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.datastore.preferences.core.edit
import com.android.system.nexus_isp.AppScreen
import com.android.system.nexus_isp.MainActivity
import com.android.system.nexus_isp.data.remote.ApiClient
import com.android.system.nexus_isp.data.remote.ApiResult
import com.android.system.nexus_isp.data.remote.PwaApiService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend

/** Registering a NAP box from the form (NapRegistration.register) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NapRegistrationTest {
    private lateinit var backend: StubBackend
    private lateinit var session: MessageEmitter
    private lateinit var api: PwaApiService
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StubBackend.start()
        session = MessageEmitter(app)
        api = ApiClient.create(session)
        runBlocking {
            session.database.edit { it.clear(); it[MessageEmitter.SUBDOMAIN] = "ejemplonet" }
            assertTrue(BusinessRepository(api, session).loginUser("ejemplonet", "jperez", "tecnico123") is ApiResult.Success)
        }
    }

    /**
     * Set only by the app test, so tearDown's safe calls skip it elsewhere.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        AppScreen.settle()
        backend.stop()
    }

    private fun form(code: String, photo: Uri?) = CajaFormViewModel(api, session).apply {
        // Latitude 4.711 is sent to the server and comes back as the string 4.711 in the created
        // box.
        setState(CajaFormState(napName = code, zone = "Centro", splitterType = "1x16", address = "Calle 10 # 4-20",
            details = "Poste frente a la escuela", secondPhoto = photo, latitude = 4.711, longitude = -74.072, gpsAccuracy = 6.25f))
    }

    private fun register(vm: CajaFormViewModel): String? {
        var saved: String? = null
        // The second argument is the success callback, which receives the box name: code N-900
        // gives NAP N-900.
        runBlocking { NapRegistration().register(vm, { saved = it }, app) }
        return saved
    }

    @Test
    fun registersTheBoxWithItsPhotoAndRefusesItsCodeTwice() {
        val file = File(app.cacheDir, "poste.jpg")
        // Writes a real 2000 by 1000 JPEG to the cache directory, so the Uri points to a readable
        // file whose longer side is its width.
        file.outputStream().use { Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val vm = form("N-900", Uri.fromFile(file))
        assertEquals("NAP N-900", register(vm))
        val state = vm.getState()
        assertEquals("Caja NAP registrada: NAP N-900", state.message)
        assertNull(state.error)
        assertFalse(state.isLoading)
        val nap = state.createdNap!!
        assertEquals("Centro", nap.zona)
        // Splitter type 1x16 becomes 16 ports.
        assertEquals(16, nap.puertos)
        // The location joins the address and the details with a middle dot.
        assertEquals("Calle 10 # 4-20 · Poste frente a la escuela", nap.ubicacion)
        assertEquals("4.711", nap.latitud)
        // The photo went as a JPEG scaled to 1280 px on its longer side.
        val jpeg = Base64.decode(nap.foto_referencia, Base64.DEFAULT)
        // Scaling the 2000 px width down to 1280 is a factor of 0.64; only the width is checked.
        assertEquals(1280, android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).width)

        // The same code again is refused by the server; an unreadable photo never reaches it.
        val again = form("n-900", null)
        assertNull(register(again))
        // The refusal names N-900 although n-900 was entered, so the lowercase code matched the
        // one already stored.
        assertEquals("Ya existe una caja con el código N-900.", again.getState().error)
        val missing = form("N-901", Uri.fromFile(File(app.cacheDir, "no-existe.jpg")))
        assertNull(register(missing))
        // A missing file stops the registration with loading reset and some error text; its exact
        // wording is not checked.
        assertFalse(missing.getState().isLoading)
        assertTrue(missing.getState().error!!.isNotBlank())
    }

    @Test
    fun aBoxTheLookupDoesNotFindIsRegisteredThereAndShown() {
        val activity = AppScreen.launch().also { controller = it }.get()
        AppScreen.supportDashboard(activity)
        AppScreen.click(activity, "TK-501")
        AppScreen.settle(40)
        AppScreen.click(activity, "Asignar y abrir")
        AppScreen.settle(40)
        AppScreen.click(activity, "Caja NAP")
        AppScreen.type(activity, 0, "N-950")
        AppScreen.click(activity, "Buscar")
        AppScreen.settle(40)
        // startsWith is used because the message goes on after the code.
        assertTrue(AppScreen.texts(activity).toString(), AppScreen.texts(activity).any { it.startsWith("No se encontró la caja NAP N-950") })
        AppScreen.click(activity, "Registrar esta caja")
        AppScreen.settle(40)
        // The form is for the code looked up; the zones come from the server.
        assertTrue(AppScreen.texts(activity).contains("N-950"))
        AppScreen.click(activity, "Toca para seleccionar una zona")
        AppScreen.click(activity, "Centro")
        // Field index 1 is the form's second text field, here the address.
        AppScreen.type(activity, 1, "Calle 10 # 4-20")
        AppScreen.click(activity, "Registrar caja")
        AppScreen.settle(60)
        val texts = AppScreen.texts(activity)
        // The new box is shown with all 8 of its ports free.
        assertTrue(texts.toString(), texts.containsAll(listOf("NAP N-950", "Puertos libres", "8 de 8")))
    }
}
