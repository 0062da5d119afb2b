/*
 * Wraps a t32 policy behind the qz1 interface. Each of the five callbacks drops the list it
 * receives and passes wj.A(scope) in its place, along with the same scope and int or long
 * argument, then returns the wrapped policy's result unchanged.
 */
package unnamed;

import java.util.List;

public final class MultiContentMeasurePolicyImpl implements qz1 {
    public final t32 measurePolicy;

    public MultiContentMeasurePolicyImpl(t32 measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentMeasurePolicyImpl)) {
            return false;
        }
        // Two wrappers are equal when kl1.w reports their policies equal; hashCode delegates to
        // the policy so it lines up with this.
        return kl1.w(this.measurePolicy, ((MultiContentMeasurePolicyImpl) obj).measurePolicy);
    }

    public final int hashCode() {
        return this.measurePolicy.hashCode();
    }

    @Override
    public final int a(gl1 scope, List list, int i) {
        return this.measurePolicy.a(scope, wj.A(scope), i);
    }

    @Override
    public final rz1 b(sz1 scope, List list, long j) {
        return this.measurePolicy.b(scope, wj.A(scope), j);
    }

    @Override
    public final int c(gl1 scope, List list, int i) {
        return this.measurePolicy.c(scope, wj.A(scope), i);
    }

    @Override
    public final int d(gl1 scope, List list, int i) {
        return this.measurePolicy.d(scope, wj.A(scope), i);
    }

    @Override
    public final int e(gl1 scope, List list, int i) {
        return this.measurePolicy.e(scope, wj.A(scope), i);
    }

    /**
     * Output takes the form MultiContentMeasurePolicyImpl(measurePolicy=...), with the policy's
     * own toString inside.
     */
    public final String toString() {
        return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ")";
    }
}
