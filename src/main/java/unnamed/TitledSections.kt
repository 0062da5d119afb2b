/*
 * A shared section layout: a small title in the theme's secondary text colour sits above the
 * caller's content, stacked in a full-width column with 8 dp between the children.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * `TitledSections.TitledSection(title, modifier, content)` (ContentLambda2 case 6, its restart
 * lambda; the body is in no file): the [title] over the [content] column, written from what that
 * caller passes.
 */
object TitledSections {
    @JvmStatic
    @Composable
    fun TitledSection(title: String, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
        val colors = LocalPaymentColors.current
        // fillMaxWidth is appended to the caller's modifier rather than replacing it, so padding
        // or other modifiers passed in still apply.
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.titleSmall)
            // content runs inside the ColumnScope, so it can use weight or align on its own
            // children.
            content()
        }
    }
}
