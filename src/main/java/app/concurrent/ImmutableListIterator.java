package app.concurrent;

import java.util.ListIterator;

/**
 * A list iterator whose set and add throw UnsupportedOperationException.
 */
public abstract class ImmutableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    /**
     * Both methods are final, so no subclass can write through a list iterator.
     */
    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
