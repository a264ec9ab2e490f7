// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package com.google.ads.mediation.admob;

/**
 * The mediation adapter whose class names the request's network extras.
 */
public final class AdMobAdapter {
}
