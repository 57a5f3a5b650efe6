package v2.b_2;

/** Stand-in for outside code that no registry serves under this minified name: a guarded section, run by b(). */
public interface a_2 {
    Object b();
}
