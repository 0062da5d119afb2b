/*
 * Key predicate over a Bundle: given a key string, returns Boolean true when the bundle lacks that
 * key. Both kind values run identical code, and a null key throws NullPointerException through
 * getClass.
 */
package unnamed;

import android.os.Bundle;

public final class MissingKeyPredicate extends MutableScope implements Function1 {
    public final int kind;
    public final Bundle bundle;

    public MissingKeyPredicate(Bundle bundle, int i) {
        super(1);
        this.kind = i;
        this.bundle = bundle;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                str.getClass();
                return Boolean.valueOf(!this.bundle.containsKey(str));
            default:
                str.getClass();
                return Boolean.valueOf(!this.bundle.containsKey(str));
        }
    }
}
