package l2;

import com.google.android.gms.tasks.Continuation;

/** Stand-in for outside code that no registry serves under this minified name: a continuation that passes on its task's result. */
public final class b_2 {
    public static final Continuation<Integer, Integer> t = task -> task.getResult();

    private b_2() {
    }
}
