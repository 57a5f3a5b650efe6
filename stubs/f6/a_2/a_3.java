package f6.a_2;

import f6.b_2;

/** Stand-in for outside code that no registry serves under this minified name: a receiver of messages. */
public interface a_3 {
    void c(b_2 message);
}
