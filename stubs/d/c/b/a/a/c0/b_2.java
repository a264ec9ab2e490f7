// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.a.c0;

/**
 * A rewarded ad.
 */
public interface b_2 {
}
