/*
 * Serves elements from the first size slots of a shared array. get checks the index against size,
 * not the array length, so with a four-slot array and size 3, get(3) throws even though the slot
 * exists.
 */
package app.concurrent;

import java.util.Objects;

/**
 * An immutable list over the first size slots of an array.
 */
public class RegularImmutableList<E> extends ImmutableList<E> {
    /**
     * One shared empty instance that all callers can reuse.
     */
    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);

    /**
     * Slots at size and beyond are never read.
     */
    public final Object[] array;
    public final int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public E get(int index) {
        Objects.checkIndex(index, size);
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
