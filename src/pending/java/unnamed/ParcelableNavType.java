/*
 * Navigation argument type for a class that is Parcelable or Serializable. The constructor rejects
 * any other class, get reads the raw bundle entry, and putValue writes through putParcelable or
 * putSerializable depending on the runtime value. Two instances are equal when they wrap the same
 * class, and the hash matches that rule.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends NavType {
    public final Class type;

    public ParcelableNavType(Class cls) {
        super(true);
        // The check runs at construction, so an unsupported class fails when the type is created
        // rather than when a value is stored.
        if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
            ParcelChecks.fail(cls, " does not implement Parcelable or Serializable.");
            throw null;
        }
        this.type = cls;
    }

    @Override // unnamed.NavType
    public final Object get(String str, Bundle bundle) {
        bundle.getClass();
        str.getClass();
        return bundle.get(str);
    }

    @Override // unnamed.NavType
    public final String getTypeName() {
        return this.type.getName();
    }

    @Override // unnamed.NavType
    public final Object getDefaultValue(String str) {
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override // unnamed.NavType
    public final void putValue(Bundle bundle, String str, Object obj) {
        str.getClass();
        // The cast throws ClassCastException for a value of another type before anything is
        // written.
        this.type.cast(obj);
        // A null value or a Parcelable goes to putParcelable. A value that is neither Parcelable
        // nor Serializable writes nothing.
        if (obj != null && !(obj instanceof Parcelable)) {
            if (obj instanceof Serializable) {
                bundle.putSerializable(str, (Serializable) obj);
            }
            return;
        }
        bundle.putParcelable(str, (Parcelable) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !ParcelableNavType.class.equals(obj.getClass())) {
            return false;
        }
        ParcelableNavType parcelableNavType = (ParcelableNavType) obj;
        return Equality.areEqual(this.type, parcelableNavType.type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
