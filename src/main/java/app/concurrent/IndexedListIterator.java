/*
 * Iterates an ImmutableList by index, with position as a cursor between elements. next reads at
 * position and then moves forward, while previous moves back first and then reads, so a next
 * followed by a previous returns the same element. Both throw NoSuchElementException at the ends.
 */
package app.concurrent;

import java.util.NoSuchElementException;

/**
 * Walks a list by index in both directions, from a start position.
 */
public class IndexedListIterator<E> extends ImmutableListIterator<E> {
    public final ImmutableList<E> list;
    /**
     * Index of the element next() would return; previousIndex is always one less, so it is -1 at
     * the start.
     */
    public int position;

    public IndexedListIterator(ImmutableList<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
