// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.a.x;

/**
 * Told when the ads SDK has initialized.
 */
public interface c_2 {
    void a(String status);
}
