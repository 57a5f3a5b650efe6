package q2.c;

/** Stand-in for outside code that no registry serves under this minified name: why events were dropped. */
public enum a_2 {
    INVALID_PAYLOD
}
