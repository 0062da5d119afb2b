package unnamed

import com.android.system.nexus_isp.data.model.NearbyRetiro
import com.android.system.nexus_isp.data.model.User
import java.util.Locale

/**
 * Busca el retiro más cercano a las coordenadas dadas y lo guarda en el estado del mapa
 * junto con el nombre del usuario en mayúsculas.
 */
class NearbyRetiroLoader(
    private val viewModel: MapViewModel,
    private val latitude: Double,
    private val longitude: Double
) {

    /**
     * The load stops without touching the map state when no user is available or no retiro is
     * found near the coordinates.
     */
    suspend fun load() {
        val user = UserRepository.awaitFirst(viewModel.sessionRepository.userStore.currentUser) as User
        val nearestRetiro = viewModel.repository.findNearestRetiro(
            user.id,
            latitude,
            longitude,
            150.0f
        ) as NearbyRetiro? ?: return

        // Si no hay nombres se usa el nombre de usuario
        val rawName = StringUtils.trim(user.names).toString()
        // A blank or whitespace-only names value falls back to the trimmed username.
        val displayName = if (StringUtils.isBlank(rawName)) StringUtils.trim(user.username).toString() else rawName
        // Locale.ROOT keeps the uppercase result the same whatever the device language is.
        val capitalizedName = displayName.uppercase(Locale.ROOT)

        // State is read only after the suspending calls, so the copy keeps the latest other
        // fields.
        val currentState = viewModel.currentState()
        viewModel.updateState(
            currentState.copy(
                nearbyRetiro = nearestRetiro,
                technicianName = capitalizedName
            )
        )
    }
}
