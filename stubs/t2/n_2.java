package t2;

/** Stand-in for outside code that no registry serves under this minified name: the owner of an event store (c) and a drop recorder (i), both handed in. */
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
        void b(int count, q2.c.a_2 reason, String key);
    }
}
