package l6;

import android.content.Intent;

/** Stand-in for outside code that no registry serves under this minified name: a receiver of intents. */
public interface i_2 {
    void a(Intent intent);
}
