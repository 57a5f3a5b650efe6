package i3;

import android.os.Build;

/** Stand-in for outside code that no registry serves under this minified name: whether the platform limits starting services from the background (Android 8 on). */
public final class c {
    private c() {
    }

    public static boolean b() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
