/*
 * Defines RowMapper, a query that turns a database object into a QueryResult, and mapCursor, which
 * gives a cursor to a CursorMapper and returns whatever its map produces.
 */
package app.tamil.home;

import android.database.Cursor;

import cursor.CursorMapper;
import results.QueryResult;

/** Runs the app's database queries through their row mappers. */
public class DbHelper {
    /** A query that reads its rows from a database into a QueryResult. */
    public interface RowMapper {
        QueryResult queryDatabase(Object db);
    }

    /** Maps the cursor's rows and closes it, also when the mapping throws. */
    public static Object mapCursor(Cursor cursor, CursorMapper mapper) {
        try {
            return mapper.map(cursor);
        } finally {
            cursor.close();
        }
    }
}
