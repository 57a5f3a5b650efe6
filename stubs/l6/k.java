package l6;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for outside code that no registry serves under this minified name: hands an intent to a service. */
public final class k {
    private k() {
    }

    /** Starts the intent's service: -1 when it was started, 404 when no service took it. */
    public static Task<Integer> a(Context context, Intent intent) {
        return Tasks.forResult(context.startService(intent) != null ? -1 : 404);
    }
}
