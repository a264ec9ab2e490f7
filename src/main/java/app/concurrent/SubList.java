/*
 * Maps index i to offset + i in the backing list and checks i only against length. For example,
 * with offset 1 and length 3, get(2) reads list.get(3) and get(3) throws.
 */
package app.concurrent;

import java.util.Objects;

/**
 * A view of length elements of a list, from offset on.
 */
public class SubList<E> extends ImmutableList<E> {
    public final ImmutableList<E> list;
    public final int offset;
    public final int length;

    public SubList(ImmutableList<E> list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public E get(int index) {
        Objects.checkIndex(index, length);
        return list.get(offset + index);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isPartialView() {
        // Always a view, so copying it must build a new list.
        return true;
    }
}
