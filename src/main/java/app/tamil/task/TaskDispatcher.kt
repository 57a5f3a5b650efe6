/*
 * Routes many asynchronous callbacks through one class: the constructor's target and payload are
 * cast to whatever types the kind value requires, and each interface method switches on kind.
 * Guarded sections forward or record data, and the message handler fans out to two receivers.
 * Completion listeners turn a loaded document into grid rows or a screen launch, and continuations
 * either chain a follow-up task or clear a pending key. Kind values must match the interface the
 * object is registered with, because a mismatched target or payload fails its cast at run time.
 */
package app.tamil.task

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.khdev.tamilft.R
import com.khdev.tamilft.load

import app.tamil.adapter.FeaturedAdapter
import app.tamil.adapter.FeaturedItem
import app.tamil.adapter.SubItem
import app.tamil.adapter.SubItemAdapter
import app.tamil.adapter.VideoAdapter
import app.tamil.adapter.VideoItem
import ref.ItemClickHolder

/**
 * Shared callback object; [kind] selects which guarded section, handler,
 * completion listener or continuation body runs.
 */
class TaskDispatcher(val target: Any?, val payload: Any?, val kind: Int) :
    SynchronizationGuard.CriticalSection<Any?>, f6.a_2.a_3, OnCompleteListener<Any?>, Continuation<Any?, Any?> {

    override fun execute(): Any? {
        when (kind) {
            // Kind 0 hands the payload collection to target.c.j as is; every other kind expects a
            // map from string keys to Int counts.
            0 -> (target as t2.n_2).c.j(payload as Iterable<*>)
            else -> {
                with((target as t2.n_2)) {
                    (payload as Map<*, *>).let { dropCounts ->
                        dropCounts.forEach {
                            // Each map entry is recorded with the INVALID_PAYLOD reason, the count
                            // as the value and the key as the string argument.
                            i.b(it.value as Int, LogEventDropped.Reason.INVALID_PAYLOD, it.key as String)
                        }
                    }
                }
            }
        }
        // Both branches run only for their side effects, so the guarded section always yields
        // null.
        return null
    }

    /**
     * Delivers the same message to target first and payload second; both must implement the same
     * handler interface.
     */
    override fun c(message: f6.b_2) {
        val second = payload as f6.a_2.a_3
        val first = target as f6.a_2.a_3
        first.c(message)
        second.c(message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            3 -> (target as l6.i_2).a(payload as Intent)
            6 -> {
                (target as load).let { v ->
                    (payload as ItemClickHolder).let { hold ->
                        if (task.isSuccessful) {
                            val result = task.result as DocumentSnapshot
                            // The field name is "Tamil_" plus v.name; a value "x1,x2" is stored on
                            // the activity as split_youtubeID and becomes two SubItem rows in a
                            // two-column grid.
                            val ids = result.getString("Tamil_" + v.name)!!.split(",").toTypedArray()
                            v.split_youtubeID = ids
                            for (i in ids.indices) {
                                (hold.item as ArrayList<SubItem>).add(SubItem(v.split_youtubeID[i]))
                                (v.findCachedViewById(R.id.sub_recycler) as RecyclerView).setHasFixedSize(true)
                                (v.findCachedViewById(R.id.sub_recycler) as RecyclerView).layoutManager =
                                    GridLayoutManager(v.applicationContext, 2)
                                // The adapter is built over hold.item itself, so it shows every
                                // row added to that list so far.
                                val adapter = SubItemAdapter(hold.item as ArrayList<SubItem>, v)
                                (v.findCachedViewById(R.id.sub_recycler) as RecyclerView).adapter = adapter
                            }
                        }
                    }
                }
            }
            7 -> {
                (target as ItemClickHolder).let { hold ->
                    (payload as FeaturedAdapter).let { adapter ->
                        if (task.isSuccessful) {
                            val result = task.result as DocumentSnapshot
                            // For a featured item titled "A" the field Tamil_A is read; its value
                            // "x1,x2" becomes the adapter's split_youtubeID, and "x1" is sent as
                            // the "1st" extra.
                            val ids = result.getString("Tamil_" + (hold.item as FeaturedItem).title)!!
                            adapter.split_youtubeID = ids.split(",").toTypedArray()
                            val intent = Intent(adapter.context, load::class.java)
                            intent.putExtra("position", (hold.item as FeaturedItem).title)
                            intent.putExtra("1st", adapter.split_youtubeID[0])
                            adapter.context.startActivity(intent)
                        } else {
                            // On failure no screen opens; only a short toast is shown.
                            Toast.makeText(adapter.context, "Failed to load.\nPlease try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                (target as ItemClickHolder).let { hold ->
                    (payload as VideoAdapter).let { adapter ->
                        if (task.isSuccessful) {
                            // Same flow as kind 7 but for VideoItem clicks; every kind other than
                            // 3, 6 and 7 ends here.
                            val result = task.result as DocumentSnapshot
                            val ids = result.getString("Tamil_" + (hold.item as VideoItem).title)!!
                            adapter.split_youtubeID = ids.split(",").toTypedArray()
                            val intent = Intent(adapter.context, load::class.java)
                            intent.putExtra("position", (hold.item as VideoItem).title)
                            intent.putExtra("1st", adapter.split_youtubeID[0])
                            adapter.context.startActivity(intent)
                        } else {
                            Toast.makeText(adapter.context, "Failed to load.\nPlease try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 4 returns either a new chained task or the incoming one, so callers receive a Task in
     * both cases.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            4 -> {
                val context = target as Context
                val intent = payload as Intent
                // The result is cast to Int only when PlatformVersion.isAtLeastO() returns true; a 402
                // then chains the l6.k.a task, otherwise the same task passes through.
                if (PlatformVersion.isAtLeastO() && task.result as Int == 402) {
                    l6.k.a(context, intent).continueWith(l6.h_2.d, l2.b_2.t)
                } else {
                    task
                }
            }
            else -> {
                (target as l6.y_2).let { c ->
                    synchronized(c) {
                        // Any other kind removes the payload key from target.b while holding
                        // target's monitor, then passes the task through unchanged.
                        c.b.remove(payload as String)
                        task
                    }
                }
            }
        }
    }
}
