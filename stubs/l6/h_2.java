package l6;

import java.util.concurrent.Executor;

/** Stand-in for outside code that no registry serves under this minified name: an executor that runs each task at once, on the calling thread. */
public final class h_2 {
    public static final Executor d = Runnable::run;

    private h_2() {
    }
}
