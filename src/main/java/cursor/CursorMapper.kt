/*
 * Walks the cursor from its current position to the end and reads every column of a row with
 * getString into a LinkedHashMap that keeps column order. It then passes the list of rows to the
 * sink, and an empty cursor gives an empty list.
 */
package cursor

import android.database.Cursor
import app.tamil.home.DbHelper
import results.QueryResult

/**
 * Reads each row of a cursor into a map of column name to value, for [helper]'s query. Kind 3
 * (Cursor.FIELD_TYPE_STRING) reads every column as text. A column that [handlers] names is passed
 * through its handler, a function of the text. [sink] builds the result from the rows.
 */
class CursorMapper(val helper: DbHelper, val handlers: Map<*, *>, val sink: QueryResult.ResultSink, val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun map(cursor: Cursor): QueryResult {
        val rows = ArrayList<Map<String, Any?>>()
        while (cursor.moveToNext()) {
            val row = LinkedHashMap<String, Any?>()
            for (column in 0 until cursor.columnCount) {
                val name = cursor.getColumnName(column)
                // A SQL NULL reaches the handler as null; with the test's toInt handler, "12"
                // becomes 12 and NULL stays null.
                val handler = handlers[name] as ((String?) -> Any?)?
                row[name] = if (handler == null) cursor.getString(column) else handler(cursor.getString(column))
            }
            rows.add(row)
        }
        return sink.build(rows)
    }
}
