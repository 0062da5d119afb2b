package unnamed

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.compose.runtime.MutableState
import com.android.system.nexus_isp.data.model.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Según el modo, guarda la ubicación actual del dispositivo en los estados de latitud y longitud
 * (modo 0) o carga la información de actualización en segundo plano (modo 1).
 * Si no se puede obtener la ubicación, los estados no cambian.
 */
internal class MapCardLocationLoader(
    private val context: Context,
    private val mode: Int,
    private val latitudeData: MutableState<Any?>?,
    private val longitudeData: MutableState<Any?>
) {
    // Constructor para resolver actualizaciones
    constructor(
        context: Context,
        longitudeData: MutableState<Any?>
    ) : this(context, 1, null, longitudeData)

    // Constructor para rastrear coordenadas del dispositivo
    constructor(
        context: Context,
        latitudeData: MutableState<Any?>,
        longitudeData: MutableState<Any?>
    ) : this(context, 0, latitudeData, longitudeData)

    suspend fun run() {
        // Only mode 0 reads the location; any other mode value takes the update branch.
        if (mode == 0) {
            try {
                val locationProvider = LocationProvider(context)
                // When the provider is unavailable, both states keep their previous values.
                if (!locationProvider.hasLocationPermission()) return

                val location = locationProvider.getCurrentLocation() as Location?
                if (location != null) {
                    // latitudeData is null only from the update constructor, which never reaches
                    // this branch.
                    latitudeData?.value = location.latitude
                    longitudeData.value = location.longitude
                }
            } catch (e: Exception) {
                // Any failure is logged, and the states keep their previous values.
                Log.w("LocationMapCard", "Sin ubicacion del tecnico: ${e.message}")
            }
        } else {
            val backgroundDispatcher = Dispatchers.IO
            // In this mode longitudeData receives the UpdateInfo, and a null result is also
            // written over the previous value.
            val updateInfo = withContext(backgroundDispatcher) { UpdateInfoFetchAction(context)() } as UpdateInfo?
            longitudeData.value = updateInfo
        }
    }
}
