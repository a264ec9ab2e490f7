package app.concurrent;

import java.util.Iterator;

/**
 * An iterator whose remove throws UnsupportedOperationException.
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    /**
     * Final, so remove throws in every subclass.
     */
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
