package t2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Stand-in for outside code under a minified name, whose served counterpart keeps these fields private: the owner of an event store (c) and a drop recorder (i), both handed in. */
public class n_2 {
    public final EventStore c;
    public final DropRecorder i;

    public n_2(EventStore c, DropRecorder i) {
        this.c = c;
        this.i = i;
    }

    public interface EventStore {
        void j(Iterable<?> events);
    }

    public interface DropRecorder {
        void b(int count, LogEventDropped.Reason reason, String key);
    }
}
