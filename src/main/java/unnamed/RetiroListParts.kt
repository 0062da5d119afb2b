package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The retiro list's content while nothing is shown (ContentLambda2 case 8, keyed on the state,
 * [isEmpty] and the view model): with no pickups at all, the load's error or "Sin retiros
 * pendientes" and "Actualizar" ([RetiroViewModel.refresh]); with pickups hidden by the search or
 * the GPS filter, "Sin resultados" and "Limpiar filtros" (the query cleared, the GPS filter off).
 */
class EmptyStateContent(
    private val state: RetiroUiState,
    private val isEmpty: Boolean,
    private val viewModel: RetiroViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            val colors = LocalPaymentColors.current
            Column(
                Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val title = if (isEmpty) "Sin retiros pendientes" else "Sin resultados"
                val message = when {
                    isEmpty && state.errorMessage != null -> state.errorMessage
                    isEmpty -> "No tienes equipos por retirar."
                    else -> "Ningún retiro coincide con la búsqueda o el filtro."
                }
                Text(title, color = Color(colors.textPrimary.toULong()), style = MaterialTheme.typography.titleMedium)
                Text(
                    message, color = Color(colors.textSecondary.toULong()), textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (isEmpty) {
                    TextButton(onClick = { viewModel.refresh() }, enabled = !state.loading && !state.refreshing) { Text("Actualizar") }
                } else {
                    TextButton(onClick = {
                        viewModel.setQuery("")
                        if (viewModel.getState().gpsOnly) viewModel.toggleGpsOnly()
                    }) { Text("Limpiar filtros") }
                }
            }
        }
    }
}
