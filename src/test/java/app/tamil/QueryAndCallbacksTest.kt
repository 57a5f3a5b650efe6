/*
 * Runs under Robolectric with in-memory SQLite databases and completed Tasks. The first two tests
 * follow the query path: HomeContentLoader's queryDatabase with column handlers, and
 * DbHelper.mapCursor with a failing handler. The rest check what TaskDispatcher does for its
 * kinds, as a plain call, a message hand-off, a completion listener and a continuation.
 */
package app.tamil

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import app.tamil.home.DbHelper
import app.tamil.home.HomeContentLoader
import app.tamil.task.TaskDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import cursor.CursorMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import results.QueryResult

@RunWith(RobolectricTestRunner::class)
class QueryAndCallbacksTest {
    private val sink = QueryResult.ResultSink { QueryResult(it) }

    @Test
    fun queryDatabaseMapsRowsThroughHandlers() {
        // create(null) opens an in-memory database that exists only for this test.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE tales(title TEXT, views INTEGER)")
        db.execSQL("INSERT INTO tales VALUES('Crow', 12), ('Fox', NULL)")
        val views: (String?) -> Any? = { it?.toInt() }
        // ORDER BY title puts Crow before Fox, so the list comparison does not depend on storage
        // order.
        val result = HomeContentLoader(DbHelper(), "SELECT title, views FROM tales ORDER BY title", mapOf("views" to views), sink)
            .queryDatabase(db)
        assertEquals(listOf(mapOf("title" to "Crow", "views" to 12), mapOf("title" to "Fox", "views" to null)), result.rows)
    }

    @Test
    fun mapCursorClosesTheCursorWhenMappingThrows() {
        val cursor = SQLiteDatabase.create(null).rawQuery("SELECT 1 AS n", null)
        val failing: (String?) -> Any? = { throw IllegalStateException(it) }
        assertThrows(IllegalStateException::class.java) {
            DbHelper.mapCursor(cursor, CursorMapper(DbHelper(), mapOf("n" to failing), sink, 3))
        }
        // This holds only because mapCursor closes the cursor in finally, before the exception
        // leaves it.
        assertTrue(cursor.isClosed)
    }

    @Test
    fun guardedSectionStoresIterableOrRecordsEachEntry() {
        val stored = ArrayList<Any?>()
        val dropped = ArrayList<String>()
        // The first lambda keeps the events it receives; the second records each refused entry as
        // key:count:reason.
        val owner = t2.n_2({ events -> events.forEach { stored.add(it) } }, { count, reason, key -> dropped.add("$key:$count:$reason") })
        assertNull(TaskDispatcher(owner, listOf("e1", "e2"), 0).execute())
        assertEquals(listOf("e1", "e2"), stored)
        // Kind 1 with a map reports each entry on its own, in insertion order, with reason
        // INVALID_PAYLOD; for example, a with value 1 becomes a:1:INVALID_PAYLOD.
        assertNull(TaskDispatcher(owner, linkedMapOf("a" to 1, "b" to 2), 1).execute())
        assertEquals(listOf("a:1:INVALID_PAYLOD", "b:2:INVALID_PAYLOD"), dropped)
    }

    @Test
    fun messageReachesTargetThenPayload() {
        val order = ArrayList<String>()
        // Both receivers record the message text, so the order list shows that the first argument
        // gets it before the second.
        TaskDispatcher(f6.a_2.a_3 { order.add("target " + it.text) }, f6.a_2.a_3 { order.add("payload " + it.text) }, 0)
            .c(f6.b_2("hi"))
        assertEquals(listOf("target hi", "payload hi"), order)
    }

    @Test
    fun completionOfKind3HandsIntentToTarget() {
        val intent = Intent("open")
        var received: Intent? = null
        TaskDispatcher(l6.i_2 { received = it }, intent, 3).onComplete(Tasks.forResult(null))
        assertSame(intent, received)
    }

    @Test
    fun continuationChainsOn402OrPassesTaskOn() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(context, "com.khdev.tamilft.Service")
        // A result of 402 makes the continuation return a new task whose result matches a direct
        // l6.k.a call with the same context and intent. Any other result, such as -1 below,
        // returns the task that was passed in.
        val refused = Tasks.forResult<Any?>(402)
        val chained = TaskDispatcher(context, intent, 4).then(refused) as Task<*>
        assertNotSame(refused, chained)
        assertEquals(l6.k.a(context, intent).result, chained.result)
        val started = Tasks.forResult<Any?>(-1)
        assertSame(started, TaskDispatcher(context, intent, 4).then(started))

        val pending = l6.y_2()
        // Kind 5 must remove the entry under its key from b and return the task unchanged.
        pending.b["key"] = started
        assertSame(started, TaskDispatcher(pending, "key", 5).then(started))
        assertTrue(pending.b.isEmpty())
    }
}
