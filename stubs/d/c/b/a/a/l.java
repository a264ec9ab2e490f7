// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial ad. A load completes later on the main looper; a shown ad is used up and its
 * listener is told that it closed.
 */
public final class l {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String unitId;
    private c_2 listener;
    private boolean loading;
    private boolean loaded;

    public l(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(e request) {
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public boolean b() {
        return loading;
    }

    public void c() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
