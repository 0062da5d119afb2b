package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.Calendar
import java.util.Locale

/**
 * The retiro reschedule form's date and time fields (RetiralDetailsContent): kind 0 opens a date
 * picker on the "YYYY-MM-DD" in [state], kind 1 a 24-hour time picker on its "HH:mm"; the chosen
 * value goes back into [state] in the same form. A value that does not read starts the picker
 * on today or the current time.
 */
class PickerDialogLambda(
    private val context: Context,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val now = Calendar.getInstance()
        val parts = (state.value as? String).orEmpty().split('-', ':').map { it.trim().toIntOrNull() }
        when (kind) {
            0 -> {
                val year = parts.getOrNull(0) ?: now.get(Calendar.YEAR)
                // MONTH is zero-based in Calendar and in the picker, one-based in the text.
                val month = parts.getOrNull(1)?.minus(1) ?: now.get(Calendar.MONTH)
                val day = parts.getOrNull(2) ?: now.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(context, { _, y, m, d ->
                    state.value = String.format(Locale.ROOT, "%04d-%02d-%02d", y, m + 1, d)
                }, year, month, day).show()
            }
            1 -> {
                val hour = parts.getOrNull(0) ?: now.get(Calendar.HOUR_OF_DAY)
                val minute = parts.getOrNull(1) ?: now.get(Calendar.MINUTE)
                TimePickerDialog(context, { _, h, m ->
                    state.value = String.format(Locale.ROOT, "%02d:%02d", h, m)
                }, hour, minute, true).show()
            }
            else -> throw IllegalArgumentException("PickerDialogLambda: kind $kind")
        }
    }
}
