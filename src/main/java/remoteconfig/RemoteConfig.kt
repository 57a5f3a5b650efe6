/*
 * Wraps one Firestore fetch task. getValue reads the task's result, so it may run only after the
 * fetch has succeeded, because Task.getResult throws otherwise. fetcher and settings both return
 * this same instance.
 */
package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

/** The app document: its fetch task, reached as fetcher.settings.fetchTask, and its string fields. */
class RemoteConfig(val fetchTask: Task<DocumentSnapshot>) {
    val fetcher: RemoteConfig get() = this
    val settings: RemoteConfig get() = this

    /** A string field of the fetched app document, or null where it has none. */
    fun getValue(key: String): String? = fetchTask.result.getString(key)

    companion object {
        /** Where the app document stands; every fetch in the app reads this one. */
        const val COLLECTION = "apps"
        const val DOCUMENT = "tamil"
    }
}
