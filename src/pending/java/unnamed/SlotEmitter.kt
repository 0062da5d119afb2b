package unnamed

class SlotEmitter(val source: SlotSource) {

    fun slots(): Sequence<Int> = sequence {
        // Values are yielded in order: the direct list, then low-mask slots, then high-mask slots.
        // Duplicates are not removed.
        val direct = source.values

        direct?.forEach {
            yield(it)
        }

        // Each set bit of the low word is an offset from base; the high word continues at base + 64.
        if (source.lowMask != 0L) {
            // Bits are tested from lowest to highest, so slots from each mask come out in
            // ascending order.
            for (bit in 0 until 64) {
                if (((1L shl bit) and source.lowMask) != 0L) {
                    yield(source.base + bit)
                }
            }
        }
        if (source.highMask != 0L) {
            for (bit in 0 until 64) {
                if (((1L shl bit) and source.highMask) != 0L) {
                    yield(source.base + 64 + bit)
                }
            }
        }
    }
}
