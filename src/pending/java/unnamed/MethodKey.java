/*
 * Wraps a reflected Method with an arity for use as a map key. Equality and hash use only the
 * method name and arity, so the declaring class and parameter types play no part.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int arity;
    public final Method method;

    public MethodKey(Method method, int i) {
        this.arity = i;
        this.method = method;
        // The method is made accessible once here, so later reflective calls through this key can
        // reach non-public methods.
        method.setAccessible(true);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        return this.arity == methodKey.arity && this.method.getName().equals(methodKey.method.getName());
    }

    public final int hashCode() {
        // For example, arity 2 adds 62 to the hash of the name.
        return this.method.getName().hashCode() + (this.arity * 31);
    }
}
