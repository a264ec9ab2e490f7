package app.concurrent;

/**
 * The holder that ProvidersModule pairs with an executor.
 */
public class ContextHolder {
}
