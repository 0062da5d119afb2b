/*
 * Singleton function reference to the kotlinx.coroutines createSegment function, used to create
 * the next segment of a semaphore's segment list.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReference implements Function2 {
    public static final SemaphoreSegmentFactory createSegment;

    static {
        // The single shared instance is created once, when the class is initialized.
        createSegment = new SemaphoreSegmentFactory(2, SemaphoreSegmentKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // The boxed id is unboxed to a long, and the new segment is linked to the previous one
        // with 0 as its third argument.
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        int segmentSize = SemaphoreSegmentKt.SEGMENT_SIZE;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }
}
