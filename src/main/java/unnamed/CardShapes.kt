package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The app's card shape: the first commit clips cards and the images inside them to one shared
 * rounded-corner constant (its radius is not in the code; 12 dp is material3's card shape,
 * ShapeDefaults.Medium).
 */
object CardShapes {
    @JvmField
    val rounded: RoundedCornerShape = RoundedCornerShape(12.dp)
}
