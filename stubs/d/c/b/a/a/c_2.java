// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.a;

/**
 * Listener of an interstitial ad: a() closed, a(int) failed to load, d() loaded.
 */
public abstract class c_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }
}
