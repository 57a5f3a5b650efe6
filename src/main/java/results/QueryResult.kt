/*
 * Holds mapped rows; ResultSink is the step that CursorMapper calls to wrap them into a result.
 */
package results

/** The rows that a database query read, each a map of column name to value. */
class QueryResult(val rows: List<Map<String, Any?>>) {
    /** Builds a query's result from the rows that were read. */
    fun interface ResultSink {
        fun build(rows: List<Map<String, Any?>>): QueryResult
    }
}
