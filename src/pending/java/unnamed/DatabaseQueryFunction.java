package unnamed;

import com.android.system.nexus_isp.data.local.db.entity.CachedFacilityEntity;
import com.android.system.nexus_isp.data.local.db.entity.CachedTicketEntity;
import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity;
import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.Ticket;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Runs one of several fixed actions chosen by kind, using query as the text filter, the bound SQL
 * parameter or the string prefix; kind values 11 and above all take the default branch.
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
            Unit unit = Unit.INSTANCE;
            String str = this.query;
            switch (value) {
                case 0: {
                    Facility f = (Facility) connection;
                    // Matches when the query is blank or appears in any listed field once that
                    // field is lowercased; the query itself is not lowercased here, so callers
                    // must pass it in lowercase or uppercase letters never match.
                    if (StringExtensions.isBlank(str) || StringExtensions.contains(f.getOrderId().toLowerCase(Locale.ROOT), str, false) || StringExtensions.contains(f.getClientName().toLowerCase(Locale.ROOT), str, false) || StringExtensions.contains(f.getAddress().toLowerCase(Locale.ROOT), str, false) || StringExtensions.contains(f.getNeighborhood().toLowerCase(Locale.ROOT), str, false) || StringExtensions.contains(f.getProductName().toLowerCase(Locale.ROOT), str, false)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 1: {
                    Ticket t = (Ticket) connection;
                    // Same rule as the facility filter: a blank query matches every ticket, and
                    // only the field values are lowercased.
                    if (StringExtensions.isBlank(str) || StringExtensions.contains(t.getCode().toLowerCase(Locale.ROOT), str, false) || StringExtensions.contains(t.getClientName().toLowerCase(Locale.ROOT), str, false) || StringExtensions.contains(t.getDisplayAddress().toLowerCase(Locale.ROOT), str, false) || StringExtensions.contains(t.getIncident().toLowerCase(Locale.ROOT), str, false)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 2: {
                    PathSink pathSink = (PathSink) connection;
                    PathOps.write(pathSink, str);
                    return unit;
                }
                case 3: {
                    String s = (String) connection;
                    // A blank input is not prefixed; whichever of the input and the query is
                    // longer is returned, and on equal length the input wins.
                    if (StringExtensions.isBlank(s)) {
                        if (s.length() >= str.length()) {
                            return s;
                        }
                        return str;
                    }
                    // Non-blank input is returned with the query prepended, for example query "+"
                    // and input "51" give "+51".
                    return str.concat(s);
                }
                case 4: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    StatementHandle prepare = conn.compileStatement("DELETE FROM sync_queue WHERE status = ?");
                    // The statement is closed in finally so the handle is released even when
                    // binding or stepping throws.
                    try {
                        prepare.bindString(1, str);
                        prepare.step();
                        return unit;
                    } finally {
                        prepare.close();
                    }
                }
                case 5: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    StatementHandle prepare = conn.compileStatement("SELECT * FROM whatsapp_messages WHERE messageRef = ? LIMIT 1");
                    try {
                        prepare.bindString(1, str);
                        int id = CursorColumns.getColumnIndex(prepare, "id");
                        int entityKind = CursorColumns.getColumnIndex(prepare, "entityKind");
                        int entityId = CursorColumns.getColumnIndex(prepare, "entityId");
                        int messageRef = CursorColumns.getColumnIndex(prepare, "messageRef");
                        int recipient = CursorColumns.getColumnIndex(prepare, "recipient");
                        int label = CursorColumns.getColumnIndex(prepare, "label");
                        int status = CursorColumns.getColumnIndex(prepare, "status");
                        int retryCount = CursorColumns.getColumnIndex(prepare, "retryCount");
                        int lastError = CursorColumns.getColumnIndex(prepare, "lastError");
                        int createdAt = CursorColumns.getColumnIndex(prepare, "createdAt");
                        int updatedAt = CursorColumns.getColumnIndex(prepare, "updatedAt");
                        // At most one row is read because of LIMIT 1; null is returned when no
                        // message has this reference.
                        if (prepare.step()) {
                            // The entityId and retryCount columns are read as long and cut to int,
                            // and lastError stays null when the column is SQL NULL.
                            return new WhatsAppMessageEntity(prepare.getLong(id), prepare.getString(entityKind), (int) prepare.getLong(entityId), prepare.getString(messageRef), prepare.getString(recipient), prepare.getString(label), prepare.getString(status), (int) prepare.getLong(retryCount), prepare.isNull(lastError) ? null : prepare.getString(lastError), prepare.getLong(createdAt), prepare.getLong(updatedAt));
                        }
                        return null;
                    } finally {
                        prepare.close();
                    }
                }
                case 6: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    StatementHandle prepare = conn.compileStatement("DELETE FROM whatsapp_messages WHERE status = ?");
                    try {
                        prepare.bindString(1, str);
                        prepare.step();
                        return unit;
                    } finally {
                        prepare.close();
                    }
                }
                case 7: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    StatementHandle prepare = conn.compileStatement("SELECT * FROM whatsapp_messages WHERE status = ? ORDER BY createdAt ASC");
                    try {
                        prepare.bindString(1, str);
                        int id = CursorColumns.getColumnIndex(prepare, "id");
                        int entityKind = CursorColumns.getColumnIndex(prepare, "entityKind");
                        int entityId = CursorColumns.getColumnIndex(prepare, "entityId");
                        int messageRef = CursorColumns.getColumnIndex(prepare, "messageRef");
                        int recipient = CursorColumns.getColumnIndex(prepare, "recipient");
                        int label = CursorColumns.getColumnIndex(prepare, "label");
                        int status = CursorColumns.getColumnIndex(prepare, "status");
                        int retryCount = CursorColumns.getColumnIndex(prepare, "retryCount");
                        int lastError = CursorColumns.getColumnIndex(prepare, "lastError");
                        int createdAt = CursorColumns.getColumnIndex(prepare, "createdAt");
                        int updatedAt = CursorColumns.getColumnIndex(prepare, "updatedAt");
                        // Rows are collected in createdAt ascending order, oldest first; an
                        // unmatched status gives an empty list, never null.
                        ArrayList list = new ArrayList();
                        while (prepare.step()) {
                            list.add(new WhatsAppMessageEntity(prepare.getLong(id), prepare.getString(entityKind), (int) prepare.getLong(entityId), prepare.getString(messageRef), prepare.getString(recipient), prepare.getString(label), prepare.getString(status), (int) prepare.getLong(retryCount), prepare.isNull(lastError) ? null : prepare.getString(lastError), prepare.getLong(createdAt), prepare.getLong(updatedAt)));
                        }
                        return list;
                    } finally {
                        prepare.close();
                    }
                }
                case 8: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    // Only list rows (detail = 0) of the bucket are removed, so cached detail rows
                    // survive a list refresh.
                    StatementHandle prepare = conn.compileStatement("DELETE FROM cached_tickets WHERE listBucket = ? AND detail = 0");
                    try {
                        prepare.bindString(1, str);
                        prepare.step();
                        return unit;
                    } finally {
                        prepare.close();
                    }
                }
                case 9: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    StatementHandle prepare = conn.compileStatement("DELETE FROM cached_facilities WHERE listBucket = ? AND detail = 0");
                    try {
                        prepare.bindString(1, str);
                        prepare.step();
                        return unit;
                    } finally {
                        prepare.close();
                    }
                }
                case 10: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    StatementHandle prepare = conn.compileStatement("SELECT * FROM cached_tickets WHERE listBucket = ? ORDER BY updatedAt DESC");
                    try {
                        prepare.bindString(1, str);
                        int id = CursorColumns.getColumnIndex(prepare, "id");
                        int json = CursorColumns.getColumnIndex(prepare, "json");
                        int listBucket = CursorColumns.getColumnIndex(prepare, "listBucket");
                        int detail = CursorColumns.getColumnIndex(prepare, "detail");
                        int updatedAt = CursorColumns.getColumnIndex(prepare, "updatedAt");
                        ArrayList list = new ArrayList();
                        // Nonzero detail values map to true.
                        while (prepare.step()) {
                            list.add(new CachedTicketEntity((int) prepare.getLong(id), prepare.getString(json), prepare.getString(listBucket), ((int) prepare.getLong(detail)) != 0, prepare.getLong(updatedAt)));
                        }
                        return list;
                    } finally {
                        prepare.close();
                    }
                }
                default: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    StatementHandle prepare = conn.compileStatement("SELECT * FROM cached_facilities WHERE listBucket = ? ORDER BY updatedAt DESC");
                    try {
                        prepare.bindString(1, str);
                        int id = CursorColumns.getColumnIndex(prepare, "id");
                        int json = CursorColumns.getColumnIndex(prepare, "json");
                        int listBucket = CursorColumns.getColumnIndex(prepare, "listBucket");
                        int detail = CursorColumns.getColumnIndex(prepare, "detail");
                        int updatedAt = CursorColumns.getColumnIndex(prepare, "updatedAt");
                        ArrayList list = new ArrayList();
                        while (prepare.step()) {
                            list.add(new CachedFacilityEntity((int) prepare.getLong(id), prepare.getString(json), prepare.getString(listBucket), ((int) prepare.getLong(detail)) != 0, prepare.getLong(updatedAt)));
                        }
                        return list;
                    } finally {
                        prepare.close();
                    }
                }
            }
        } catch (Throwable th2) {
            // Checked exceptions from the statement calls pass through unchanged without being
            // wrapped.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
