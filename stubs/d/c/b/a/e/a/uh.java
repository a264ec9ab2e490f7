// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.concurrent.AdRequestParams;

import d.c.b.a.a.c0.b_2;
import d.c.b.a.a.c0.c_2;

/**
 * A rewarded ad. A load completes later on the main looper; showing a loaded ad runs it through
 * to its reward and close, and it is used up. Once destroyed it tells its listener nothing more.
 */
public final class uh implements b_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loaded;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String unitId, AdRequestParams request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    loaded = true;
                    listener.d0();
                }
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            listener.Y();
            listener.Z();
            listener.a(new rh());
            listener.D();
            listener.X();
        }
    }

    /** Resume. */
    public void a(Context context) {
    }

    /** Pause. */
    public void b(Context context) {
    }

    /** Destroy. */
    public void c(Context context) {
        listener = null;
        loaded = false;
    }
}
