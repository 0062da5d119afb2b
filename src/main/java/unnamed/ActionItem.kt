package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One action button of the ticket screen's "Acciones" grid (TicketScreenContent), also labelled by
 * TicketScreenLambda's text-button variant: its label, icon, whether it can be pressed, and what it does.
 */
class ActionItem(
    @JvmField val label: String,
    @JvmField val icon: ImageVector,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
)
