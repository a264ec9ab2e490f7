// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A wrapper that a binder carries.
 */
public interface a extends IInterface {

    final class a_2 {
        private static final String DESCRIPTOR = "d.c.b.a.c.a";

        /**
         * The wrapper that the binder holds locally; null for a null binder or one that holds none.
         */
        public static a a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : null;
        }
    }
}
