package unnamed

/**
 * Walks the occupied slots of [source]'s table. Each word of control bytes
 * covers eight slots; for every occupied slot its index is stored in
 * [cursor] before the slot's value is handed to the scope.
 */
class Utf8Scanner(
    private val source: ByteTable,
    private val cursor: IntRef,
) {
    suspend fun scan(scope: CoroutineScopeLike) {
        val words = source.table.words
        // The table's final word is excluded from the walk, so one word means nothing to scan.
        val lastIndex = words.size - 2
        if (lastIndex < 0) return

        var w = 0
        while (true) {
            var packed = words[w]
            // Skip words in which no slot is occupied
            if ((packed.inv() shl 7) and packed and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last word is checked for seven slots only
                val end = 8 - ((w - lastIndex).inv() ushr 31)
                for (b in 0 until end) {
                    // A control byte below 128 has its high bit clear, which marks the slot as
                    // occupied.
                    if ((packed and 0xffL) < 128L) {
                        // Each word covers eight slots, so word 2, byte 3 is slot 19.
                        val index = (w shl 3) + b
                        cursor.value = index
                        scope.emit(source.table.values[index])
                    }
                    packed = packed shr 8
                }
                // A shortened word is the last one, so scanning ends here.
                if (end != 8) return
            }
            if (w == lastIndex) return
            w++
        }
    }
}
