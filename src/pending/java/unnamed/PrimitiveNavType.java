/*
 * Converts navigation arguments of one primitive kind between text, Bundle entries and a type
 * name. The kind is picked by typeId: 0 boolean, 1 float, 2 int, 3 long, anything else string. a
 * reads a value back from a Bundle, b names the kind, d parses the text form, and e writes a value
 * into a Bundle. All four methods switch on the same typeId, so their cases must stay aligned.
 */
package unnamed;

import android.os.Bundle;

public final class PrimitiveNavType extends y72 {
    public final int typeId;

    public PrimitiveNavType(int typeId, boolean nullable) {
        super(nullable);
        this.typeId = typeId;
    }

    @Override
    public final Object a(String key, Bundle bundle) {
        switch (this.typeId) {
            case 0:
                // The cast throws ClassCastException when the entry holds another type; a missing
                // key yields null from Bundle.get, which passes through the cast unchanged.
                return (Boolean) bundle.get(key);
            case 1:
                return (Float) bundle.get(key);
            case 2:
                return (Integer) bundle.get(key);
            case 3:
                return (Long) bundle.get(key);
            default:
                return (String) bundle.get(key);
        }
    }

    @Override
    public final String b() {
        switch (this.typeId) {
            case 0:
                return "boolean";
            case 1:
                return "float";
            case 2:
                return "integer";
            case 3:
                return "long";
            default:
                return "string";
        }
    }

    @Override
    public final Object d(String value) {
        switch (this.typeId) {
            case 0:
                // Matching is exact and case-sensitive, so "True" or "1" reaches the h.u call and
                // returns null.
                if (!value.equals("true")) {
                    if (!value.equals("false")) {
                        h.u("A boolean NavType only accepts \"true\" or \"false\" values.");
                        return null;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 1:
                return Float.valueOf(Float.parseFloat(value));
            case 2:
                // When this check passes, the first two characters are dropped and the rest is
                // parsed in base 16, so a remainder of 1F yields 31. Otherwise the text is parsed
                // as decimal, and bad text throws NumberFormatException.
                if (!ki3.G(value, "0x", false)) {
                    return Integer.valueOf(Integer.parseInt(value));
                }
                String hexDigits = value.substring(2);
                wj.l(16);
                return Integer.valueOf(Integer.parseInt(hexDigits, 16));
            case 3:
                // When this check passes, exactly one trailing character is cut. If it passes for
                // 42L, the decimal path below then parses 42.
                if (ki3.z(value, "L", false)) {
                    value = value.substring(0, value.length() - 1);
                }
                if (!ki3.G(value, "0x", false)) {
                    return Long.valueOf(Long.parseLong(value));
                }
                String longHexDigits = value.substring(2);
                wj.l(16);
                return Long.valueOf(Long.parseLong(longHexDigits, 16));
            default:
                // Only the exact text "null" maps to null, so a string argument whose real value
                // is the word null cannot come through d.
                if (value.equals("null")) {
                    return null;
                }
                return value;
        }
    }

    @Override
    public final void e(Bundle bundle, String key, Object value) {
        // Only the string case tolerates a null value; the others unbox or call a Number method on
        // it and throw NullPointerException.
        switch (this.typeId) {
            case 0:
                Boolean bool = (Boolean) value;
                bundle.putBoolean(key, bool.booleanValue());
                return;
            case 1:
                float floatValue = ((Number) value).floatValue();
                bundle.putFloat(key, floatValue);
                return;
            case 2:
                // Numeric values are narrowed without a range check, so a Long of 4294967301 is
                // stored as int 5 and a Double of 2.9 as 2.
                int intValue = ((Number) value).intValue();
                bundle.putInt(key, intValue);
                return;
            case 3:
                long longValue = ((Number) value).longValue();
                bundle.putLong(key, longValue);
                return;
            default:
                String str = (String) value;
                bundle.putString(key, str);
                return;
        }
    }
}
