package f6;

/** Stand-in for outside code that no registry serves under this minified name: a message with its text. */
public class b_2 {
    public final String text;

    public b_2(String text) {
        this.text = text;
    }
}
