/*
 * A mutable box through which a click handler reads one item.
 */
package ref;

/** The item that one bound card stands for, handed to its click handler. */
public final class ItemClickHolder {
    public Object item;
}
