/*
 * Saved state for a suspended FacilityRepository.fetchFacilities call; invokeSuspend resumes it by
 * re-entering fetchFacilities with null arguments and this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Exception savedException;
    public Object savedValue;
    public Object input;
    public int label;
    public String savedText;
    public final FacilityRepository this$0;

    public SuspendContinuation2(FacilityRepository FacilityRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = FacilityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of label, the coroutine flag that marks this call as a resume through
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFacilities(null, null, this);
    }
}
