package unnamed

import android.net.Uri

/**
 * State of [CajaFormViewModel], the form that registers a new NAP box (caja): its name, zone,
 * splitter type (one of [FormOptions.TYPES]), location text and extra details, its two photos,
 * and whether the registration is running. Written from the form's callers (ScreenContentLambda
 * variants 1 and 6, FormUpdateLambda); NapRegistration (src/pending) reads the same state as
 * `NapFormViewModel.getState()` under these names.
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
