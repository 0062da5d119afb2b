/*
 * Maps a mode code to a sheet action: 0 and 5 hide; 1, 3 and other codes show; 2 goes to
 * PartiallyExpanded if that anchor exists, else Expanded; 4 passes Expanded and the last velocity
 * to a.b.
 */
package unnamed

internal suspend fun sheetStateLambda(mode: Int, controller: SheetController) {
        when (mode) {
            0 -> controller.hide()
            1 -> controller.show()
            2 -> controller.sheetBackend(
                if (controller.controller.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) SheetPosition.PartiallyExpanded
                else SheetPosition.Expanded
            )
            3 -> controller.show()
            4 -> {
                val state = controller.controller
                androidx.compose.material3.internal.a.b(state, SheetPosition.Expanded, state.lastVelocity.floatValue())
            }
            5 -> controller.hide()
            else -> controller.show()
        }
    }
