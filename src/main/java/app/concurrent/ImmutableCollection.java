package app.concurrent;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Base of the immutable collections. Every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {

    public abstract ImmutableList<E> asImmutableList();

    /**
     * True when the collection is a view over part of a larger array or list.
     */
    public abstract boolean isPartialView();

    /**
     * Copies the elements into objArr from index i on and returns the index after the last one.
     */
    public abstract int copyIntoArray(Object[] objArr, int i);

    public abstract UnmodifiableIterator<E> immutableIterator();

    @Override
    public Iterator<E> iterator() {
        // Every iterator is an UnmodifiableIterator, so remove through it throws too.
        return immutableIterator();
    }

    @Override
    public Object[] toArray() {
        // The array is sized from size(), so copyIntoArray must write exactly size() elements
        // starting at 0.
        Object[] array = new Object[size()];
        copyIntoArray(array, 0);
        return array;
    }

    /**
     * The mutators are final so that no subclass can make an immutable collection writable.
     */
    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
