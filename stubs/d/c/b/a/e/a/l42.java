// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.e.a;

/**
 * A value the ads SDK records.
 */
public class l42 {
}
