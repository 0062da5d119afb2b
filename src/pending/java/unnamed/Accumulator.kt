package unnamed

// Either caches the most recent horizontal offset lookup of a text layout,
// or sums the values returned by a suspend source.
class Accumulator {
    /**
     * Holds either a TextLayoutSource or a suspend function; each method casts to the type it
     * needs and fails with ClassCastException on the other.
     */
    private val source: Any
    private var total = 0f
    private var cachedKey = -1

    constructor(source: TextLayoutSource) {
        this.source = source
    }

    constructor(cachedKey: Int, source: suspend (Float) -> Float) {
        this.cachedKey = cachedKey
        this.source = source
    }

    fun measureOffset(
        offset: Int,
        layoutLineEnd: Boolean,
        enableCache: Boolean,
        isPrimary: Boolean,
    ): Float {
        val source = source as TextLayoutSource

        // An offset at the start or end of its line gets its own cache key
        var isBoundary = false
        if (layoutLineEnd) {
            val lineIndex = ComposeUtils.adjustLineForOffset(source.layout, offset, layoutLineEnd)
            isBoundary = offset == source.layout.getLineStart(lineIndex)
                    || offset == source.lineEnd(lineIndex)
        }

        // Four keys per offset: primary boundary, primary inner, secondary boundary, secondary
        // inner; offset 5 primary non-boundary gives 21.
        val cacheIndex = if (isPrimary) {
            (offset * 4) + if (isBoundary) 0 else 1
        } else {
            (offset * 4) + if (isBoundary) 2 else 3
        }

        // Only the single most recent lookup is kept, reusing total as its value.
        if (cachedKey == cacheIndex) {
            return total
        }

        val result: Float
        if (isPrimary) {
            result = source.primaryOffset(offset, layoutLineEnd)
        } else {
            result = source.secondaryOffset(offset, layoutLineEnd)
        }

        // With caching off the result is returned but the previous cached entry stays.
        if (enableCache) {
            this.cachedKey = cacheIndex
            total = result
        }

        return result
    }

    suspend fun accumulate(value: Float) {
        @Suppress("UNCHECKED_CAST")
        total += (source as suspend (Float) -> Float)(value)
    }
}
