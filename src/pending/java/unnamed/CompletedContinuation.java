/*
 * Immutable value holding a continuation's result with an optional cancel handler, cancellation
 * callback, idempotent-resume token and cancel cause. Two constructors and copy$default use bit
 * masks to choose which fields to keep. equals, hashCode and toString all cover the same five
 * fields.
 */
package unnamed;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancelHandler cancelHandler;
    public final Object idempotentResume;
    public final Function1 onCancellation;
    public final Object result;

    /**
     * Bit 2 drops the handler, bit 4 drops onCancellation and bit 16 drops the cause, and
     * idempotentResume is always null; for example i = 6 keeps only obj and th.
     */
    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Function1 function1, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : function1, null, (i & 16) != 0 ? null : th);
    }

    /**
     * Result, onCancellation and idempotentResume always come from state; bit 2 keeps state's
     * handler instead of the argument and bit 16 keeps state's cause, so i = 16 swaps in the new
     * handler but keeps the old cause.
     */
    public static CompletedContinuation copy$default(CompletedContinuation state, CancelHandler cancelHandler, Throwable th, int i) {
        Object obj = state.result;
        CancelHandler handler = (i & 2) != 0 ? state.cancelHandler : cancelHandler;
        Function1 onCancellation = state.onCancellation;
        Object obj2 = state.idempotentResume;
        Throwable th2 = (i & 16) != 0 ? state.cancelCause : th;
        return new CompletedContinuation(obj, handler, onCancellation, obj2, th2);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) other;
        // Compares all five fields with Equality.areEqual, the same fields that hashCode uses.
        return Equality.areEqual(this.result, completedContinuation.result) && Equality.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Equality.areEqual(this.onCancellation, completedContinuation.onCancellation) && Equality.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Equality.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    public final int hashCode() {
        Object obj = this.result;
        // Each field adds 0 when null and the running sum is multiplied by 31 before the next
        // field is added, so field order changes the hash.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1 function1 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Main constructor: stores the five values as given, nulls included.
     */
    public CompletedContinuation(Object obj, CancelHandler cancelHandler, Function1 function1, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = cancelHandler;
        this.onCancellation = function1;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }
}
