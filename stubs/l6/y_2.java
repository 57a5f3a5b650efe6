package l6;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for outside code that no registry serves under this minified name: the requests still under way, by key. */
public class y_2 {
    public final Map<String, Task<?>> b = new HashMap<>();
}
