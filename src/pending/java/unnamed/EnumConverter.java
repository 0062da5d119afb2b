/*
 * Converts text to a constant of a given enum class, rejecting non-enum classes when constructed.
 * Lookups scan the constants in declaration order, matching names regardless of case, and fail
 * with a message naming both the missing value and the type.
 */
package unnamed;

public final class EnumConverter extends StringConverter {
    public final Class enumClass;

    public EnumConverter(Class enumClass) {
        super(0, enumClass);
        if (!enumClass.isEnum()) {
            // Construction does not complete for a non-enum class: Errors.illegalArgument is
            // called, and reaching throw null would raise a NullPointerException.
            Errors.illegalArgument(enumClass, " is not an Enum type.");
            throw null;
        }
        this.enumClass = enumClass;
    }

    @Override
    public final String typeName() {
        return enumClass.getName();
    }

    /**
     * For constants RED and GREEN, "green" returns GREEN; when two constants differ only by case,
     * the one declared first wins.
     */
    @Override
    public final Enum findByName(String name) {
        Class clazz = this.enumClass;
        Object[] enumConstants = clazz.getEnumConstants();
        enumConstants.getClass();
        int length = enumConstants.length;
        int index = 0;
        Object match;
        while (true) {
            if (index >= length) {
                match = null;
                break;
            }
            match = enumConstants[index];
            // Constant names are matched without regard to case
            if (IntParser.equalsText(((Enum) match).name(), name, true)) {
                break;
            }
            index++;
        }
        Enum found = (Enum) match;
        if (found == null) {
            // For a missing name "BLUE" the message reads "Enum value BLUE not found for type "
            // followed by the class name and a period.
            throw new IllegalArgumentException(StringFormat.startBuilder("Enum value ", name, " not found for type ").append(clazz.getName())
                    .append('.').toString());
        }
        return found;
    }
}
