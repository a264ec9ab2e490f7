// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.a;

import android.os.Bundle;

import app.concurrent.AdRequestParams;
import app.concurrent.AdRequestParamsBuilder;

/**
 * An ad request: the snapshot of its builder's data.
 */
public final class e {
    public final AdRequestParams a;

    e(a builder) {
        this.a = new AdRequestParams(builder.a);
    }

    public static final class a {
        public final AdRequestParamsBuilder a = new AdRequestParamsBuilder();

        /**
         * Puts the extras for the given adapter class into the request's network extras.
         */
        public a a(Class<?> adapter, Bundle extras) {
            this.a.networkExtras.putBundle(adapter.getName(), extras);
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
