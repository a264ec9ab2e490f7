/*
 * Declares no fields or methods, and being final it cannot be subclassed.
 */
package app.ads.config;

public final class AdConfig {
}
