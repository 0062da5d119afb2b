package unnamed

import android.content.Context
import android.location.Location
import android.util.Log
import com.android.system.nexus_isp.data.model.UpdateInfo

/**
 * Según el modo, guarda la ubicación actual del dispositivo en los estados de latitud y longitud
 * (modo 0) o carga la información de actualización en segundo plano (modo 1).
 * Si no se puede obtener la ubicación, los estados no cambian.
 */
internal class MapCardLocationLoader(
    private val context: Context,
    private val mode: Int,
    private val latitudeData: n52<Any?>?,
    private val longitudeData: n52<Any?>
) {
    // Constructor para resolver actualizaciones
    constructor(
        context: Context,
        longitudeData: n52<Any?>
    ) : this(context, 1, null, longitudeData)

    // Constructor para rastrear coordenadas del dispositivo
    constructor(
        context: Context,
        latitudeData: n52<Any?>,
        longitudeData: n52<Any?>
    ) : this(context, 0, latitudeData, longitudeData)

    suspend fun run() {
        // Only mode 0 reads the location; any other mode value takes the update branch.
        if (mode == 0) {
            try {
                val locationProvider = LocationProvider(context)
                // When the provider is unavailable, both states keep their previous values.
                if (!locationProvider.isAvailable()) return

                val location = locationProvider.getLocation() as Location?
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
            val backgroundDispatcher = DispatcherProvider.background
            // In this mode longitudeData receives the UpdateInfo, and a null result is also
            // written over the previous value.
            val updateInfo = CoroutineLauncher.runOn(backgroundDispatcher, UpdateInfoFetchAction(2, null)) as UpdateInfo?
            longitudeData.value = updateInfo
        }
    }
}
