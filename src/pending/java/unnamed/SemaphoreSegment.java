/*
 * Semaphore queue segment holding SEGMENT_SIZE atomic slots. clearSlot marks one slot cancelled
 * and then tells the base class through onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray<Object> slots;

    @Override
    public final int getSegmentSize() {
        return SemaphoreSymbols.SEGMENT_SIZE;
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pinCount) {
        super(id, prev, pinCount);
        this.slots = new AtomicReferenceArray<>(SemaphoreSymbols.SEGMENT_SIZE);
    }

    @Override
    public final void clearSlot(int index, ExecutionContext context) {
        Symbol cancelled = SemaphoreSymbols.CANCELLED;
        // The CANCELLED mark is written before onSlotCleaned runs, so the base class sees the slot
        // already marked.
        this.slots.set(index, cancelled);
        onSlotCleaned();
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
