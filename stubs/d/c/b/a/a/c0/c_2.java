// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.a.c0;

import d.c.b.a.e.a.rh;

/**
 * Listener of a rewarded ad.
 */
public interface c_2 {
    /** Loaded. */
    void d0();

    /** Opened. */
    void Y();

    /** Started. */
    void Z();

    /** Rewarded. */
    void a(rh reward);

    /** Completed. */
    void D();

    /** Closed. */
    void X();

    /** Left the app. */
    void B();

    /** Failed to load. */
    void a(int errorCode);
}
