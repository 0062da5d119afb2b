package unnamed

import android.net.Uri
import com.android.system.nexus_isp.data.model.CajaNap

/**
 * State of [CajaFormViewModel], the form that registers a new NAP box (caja): its name, zone,
 * splitter type (one of [FormOptions.TYPES]), location text and extra details, its two photos,
 * and whether the registration is running; the box's GPS position and its accuracy in metres
 * (sent as latitude, longitude and gps_accuracy), and the registration's outcome: the success
 * [message] with the [createdNap] the server answers, or the [error]. Written from the form's
 * callers (ScreenContentLambda variants 1 and 6, FormUpdateLambda, NapRegistration.register).
 */
data class CajaFormState(
    val napName: String = "",
    val zone: String = "",
    val splitterType: String = FormOptions.TYPES[0],
    val address: String = "",
    val details: String = "",
    val firstPhoto: Uri? = null,
    val secondPhoto: Uri? = null,
    val isLoading: Boolean = false,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val gpsAccuracy: Float? = null,
    val message: String? = null,
    val error: String? = null,
    val createdNap: CajaNap? = null,
) {
    /** This state with the first photo (`copy(firstPhoto = uri)` for Java callers). */
    fun withFirstPhoto(uri: Uri?): CajaFormState = copy(firstPhoto = uri)

    /** This state with the second photo (`copy(secondPhoto = uri)` for Java callers). */
    fun withSecondPhoto(uri: Uri?): CajaFormState = copy(secondPhoto = uri)
}

/** The choices the NAP-box form offers. */
object FormOptions {
    /** Splitter types; NapRegistration sends 16 ports for "1x16" and 8 for any other. */
    @JvmField
    val TYPES: List<String> = listOf("1x8", "1x16")
}
