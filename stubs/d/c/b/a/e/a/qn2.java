// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.e.a;

import android.content.Context;

/**
 * The entry to the ads SDK.
 */
public final class qn2 {
    private static final qn2 INSTANCE = new qn2();

    public static qn2 c() {
        return INSTANCE;
    }

    public uh a(Context context) {
        return new uh();
    }

    public void a(Context context, String appId, d.c.b.a.a.x.c_2 listener) {
        listener.a("READY");
    }
}
