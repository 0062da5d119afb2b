/*
 * Acts as a one-argument function whose behavior is fixed by kind when it is built: kinds 0 and 1
 * test whether a Facility or a Ticket matches the query text, kind 3 combines a string argument
 * with query, and every other kind throws IllegalArgumentException. Both fields are set once, so
 * one instance can be invoked any number of times, and anything thrown inside is rethrown
 * unchanged.
 */
package unnamed;

import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.Ticket;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Runs one of several fixed actions chosen by kind, using query as the text filter or the string
 * prefix. Kinds 0 and 1 are the dashboard's search (DashboardViewModel.applyFilters); kind 2 (a path
 * writer) and kinds 4 and above (the SQL Room's kapt writes for the DAOs) are in
 * src/pending/java/unnamed/DatabaseQueryFunctionInternals.java.
 */
public final class DatabaseQueryFunction implements Function1 {
    public final int kind;
    public final String query;

    public DatabaseQueryFunction(String arg, int kind) {
        this.kind = kind;
        this.query = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            int value = this.kind;
            String str = this.query;
            switch (value) {
                case 0: {
                    Facility f = (Facility) connection;
                    // A blank query (empty or only whitespace) returns TRUE before any field is
                    // read. Otherwise the item matches if any of the five fields contains query.
                    // Only the fields are lowercased, so matching ignores case only when query is
                    // already lower case: query "abc" finds "ABC", but "Abc" does not.
                    if (StringsKt.isBlank(str) || StringsKt.contains(f.getOrderId().toLowerCase(Locale.ROOT), str, false) || StringsKt.contains(f.getClientName().toLowerCase(Locale.ROOT), str, false) || StringsKt.contains(f.getAddress().toLowerCase(Locale.ROOT), str, false) || StringsKt.contains(f.getNeighborhood().toLowerCase(Locale.ROOT), str, false) || StringsKt.contains(f.getProductName().toLowerCase(Locale.ROOT), str, false)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 1: {
                    Ticket t = (Ticket) connection;
                    // Same rule as the facility case, over four ticket fields.
                    if (StringsKt.isBlank(str) || StringsKt.contains(t.getCode().toLowerCase(Locale.ROOT), str, false) || StringsKt.contains(t.getClientName().toLowerCase(Locale.ROOT), str, false) || StringsKt.contains(t.getDisplayAddress().toLowerCase(Locale.ROOT), str, false) || StringsKt.contains(t.getIncident().toLowerCase(Locale.ROOT), str, false)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 3: {
                    String s = (String) connection;
                    if (StringsKt.isBlank(s)) {
                        // A blank argument yields the longer of the two strings, or the argument
                        // on a tie. With query "ab", the argument "  " is returned as is and ""
                        // gives "ab"; a non-blank "c" gives "abc".
                        if (s.length() >= str.length()) {
                            return s;
                        }
                        return str;
                    }
                    return str.concat(s);
                }
                default:
                    throw new IllegalArgumentException("kind " + value);
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as is. The RuntimeException
        // return type never yields a value; it only lets callers write throw.
        throw (T) thrown;
    }
}
