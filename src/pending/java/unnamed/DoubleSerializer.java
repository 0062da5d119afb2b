/*
 * Serializer singleton for Double, whose descriptor is one shared PrimitiveDescriptor named
 * "kotlin.Double" with kind PrimitiveKinds.DOUBLE.
 */
package unnamed;

public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
