/*
 * Turns an integer kind and one string into a single database or path action, run when invoke is
 * called with the target object. invoke casts that object to the type the kind needs, compiles a
 * fixed SQL text on it, binds the string as parameter 1, steps the statement and closes it in
 * finally. Delete branches return Unit, the messageRef lookup returns one WhatsAppMessageEntity or
 * null, and the list queries return an ArrayList of entities in the SQL's order. Every throwable
 * leaves through sneakyThrow, so callers see the statement's own exception type.
 */
package unnamed;

import com.android.system.nexus_isp.data.local.db.entity.CachedFacilityEntity;
import com.android.system.nexus_isp.data.local.db.entity.CachedTicketEntity;
import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity;
import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.Ticket;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Kind 2 (a path writer: `PathSink`, `PathOps`, library names with no counterpart found) and kinds 4
 * and above of DatabaseQueryFunction.java, moved here unchanged under another class name: the
 * statements Room's kapt writes for the app's DAOs (WorkCacheDao, WhatsAppMessageDao,
 * SyncQueueDao), which the build's own Room generates. Its kinds 0, 1 and 3 are built.
 *
 * Runs one of several fixed actions chosen by kind, using query as the text filter, the bound SQL
 * parameter or the string prefix; kind values 11 and above all take the default branch.
 */
public final class DatabaseQueryFunctionInternals implements Function1 {
    /**
     * Chooses the branch in invoke. Any value without its own case, including negatives and 0, 1
     * and 3, runs the cached_facilities list query of the default branch.
     */
    public final int kind;
    /**
     * Never spliced into SQL text: every SQL branch binds it as parameter 1, and kind 2 hands it
     * to PathOps.write.
     */
    public final String query;

    /**
     * Nothing runs here; a statement is compiled only when invoke is called, once per call.
     */
    public DatabaseQueryFunctionInternals(String arg, int kind) {
        this.kind = kind;
        this.query = arg;
    }

    @Override
    public final Object invoke(Object connection) {
        // A single try spans every branch, so failures from casting, compiling, binding and
        // stepping all reach the same catch.
        try {
            int value = this.kind;
            // Shared return value for the branches that produce no data.
            Unit unit = Unit.INSTANCE;
            String str = this.query;
            switch (value) {
                case 2: {
                    // Kind 2 is the only branch that does not expect a DatabaseConnection; a wrong
                    // argument type fails here with ClassCastException, which also passes through
                    // sneakyThrow.
                    PathSink pathSink = (PathSink) connection;
                    PathOps.write(pathSink, str);
                    return unit;
                }
                case 4: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    // Removes every sync_queue row whose status equals the bound string exactly;
                    // matching no rows is not an error and still returns Unit.
                    StatementHandle prepare = conn.compileStatement("DELETE FROM sync_queue WHERE status = ?");
                    // The statement is closed in finally so the handle is released even when
                    // binding or stepping throws.
                    try {
                        prepare.bindString(1, str);
                        // A DELETE yields no rows, so one step runs it to completion and its
                        // boolean result is not needed.
                        prepare.step();
                        return unit;
                    } finally {
                        prepare.close();
                    }
                }
                case 5: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    // The messageRef is bound as text, so only an exact string match is found.
                    StatementHandle prepare = conn.compileStatement("SELECT * FROM whatsapp_messages WHERE messageRef = ? LIMIT 1");
                    try {
                        prepare.bindString(1, str);
                        // Indexes are resolved by column name once, before stepping, so the entity
                        // constructor below does not depend on the column order that SELECT *
                        // returns.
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
                        // Returned when the first step finds no row; the statement is still closed
                        // by the finally below.
                        return null;
                    } finally {
                        prepare.close();
                    }
                }
                case 6: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    // Same shape as kind 4 but on whatsapp_messages: all messages with exactly
                    // this status are removed at once.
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
                    // Same column mapping as kind 5, but every matching row is read, not just the
                    // first.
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
                        // Each step moves to the next row and returns false after the last one,
                        // ending the loop.
                        while (prepare.step()) {
                            list.add(new WhatsAppMessageEntity(prepare.getLong(id), prepare.getString(entityKind), (int) prepare.getLong(entityId), prepare.getString(messageRef), prepare.getString(recipient), prepare.getString(label), prepare.getString(status), (int) prepare.getLong(retryCount), prepare.isNull(lastError) ? null : prepare.getString(lastError), prepare.getLong(createdAt), prepare.getLong(updatedAt)));
                        }
                        // The list is a raw ArrayList; callers cast it to the element type they
                        // expect for this kind.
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
                    // Same rule as kind 8 for cached_facilities: only rows with detail = 0 in the
                    // given bucket are removed.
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
                    // No detail filter here, so both list rows and detail rows of the bucket are
                    // returned, newest updatedAt first.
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
                            // id is read as a long and cut to int, and detail 0 gives false, so a
                            // row stored with detail 1 comes back true.
                            list.add(new CachedTicketEntity((int) prepare.getLong(id), prepare.getString(json), prepare.getString(listBucket), ((int) prepare.getLong(detail)) != 0, prepare.getLong(updatedAt)));
                        }
                        return list;
                    } finally {
                        prepare.close();
                    }
                }
                default: {
                    DatabaseConnection conn = (DatabaseConnection) connection;
                    // Mirror of kind 10 for cached_facilities, with the same column mapping;
                    // reached for every kind value not listed above.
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
                            // Built with the same argument order and conversions as
                            // CachedTicketEntity in kind 10.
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
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...) and
        // end the block.
        throw (T) thrown;
    }
}
