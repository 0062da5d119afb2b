package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.first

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
        val user = viewModel.sessionRepository.preferences.userFlow.first()
        val nearestRetiro = viewModel.ticketRepository.findNearestRetiro(
            user.id,
            latitude,
            longitude,
            150.0f
        ) ?: return

        // Si no hay nombres se usa el nombre de usuario
        val rawName = user.names.trim()
        // A blank or whitespace-only names value falls back to the trimmed username.
        val displayName = if (rawName.isBlank()) user.username.trim() else rawName
        // Locale.ROOT keeps the uppercase result the same whatever the device language is.
        val capitalizedName = displayName.uppercase(Locale.ROOT)

        // State is read only after the suspending calls, so the copy keeps the latest other
        // fields.
        val currentState = viewModel.uiState
        viewModel.uiState = currentState.copy(
            nearbyRetiro = nearestRetiro,
            technicianName = capitalizedName
        )
    }
}
