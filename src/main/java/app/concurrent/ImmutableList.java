/*
 * Immutable, null-free, random-access list base class. The static factories reject null elements
 * with their index and return the shared empty instance for zero elements. They wrap arrays in
 * `RegularImmutableList`, and copy only where the source could still change. Reads go through
 * `size()` and `get(int)`, so subclasses need only those two methods. Every mutator throws.
 * Iteration, sublists, equality and hashing all follow the `List` contracts.
 */
package app.concurrent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.common.Preconditions;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    /**
     * Shared by all empty lists, so `listIterator` never creates a new iterator for an empty list.
     */
    public static final ImmutableListIterator<Object> EMPTY_LIST_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);
    @Override
    public Iterator iterator() {
        return immutableIterator();
    }

    public static <E> ImmutableList<E> of(E e) {
        Object[] elements = {e};
        // The check passes the index 0 so the error can name the position of the null.
        Preconditions.checkElementNotNull(elements[0], 0);
        return asImmutableList(elements);
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> collection) {
        if (collection instanceof ImmutableCollection) {
            ImmutableList<E> asImmutableList = ((ImmutableCollection) collection).asImmutableList();
            // An immutable source is reused without copying. A partial view is copied through
            // `toArray` into a new list instead.
            return asImmutableList.isPartialView() ? asImmutableList(asImmutableList.toArray()) : asImmutableList;
        } else {
            // Other collections are copied with `toArray`, and each slot is null-checked with its
            // index.
            Object[] array = collection.toArray();
            for (int i = 0; i < array.length; i++) {
                Preconditions.checkElementNotNull(array[i], i);
            }
            return asImmutableList(array);
        }
    }

    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> iterable) {
        if (iterable == null) {
            // a null iterable fails with a NullPointerException
            throw null;
        } else if (iterable instanceof Collection) {
            return copyOf((Collection) iterable);
        } else {
            Iterator<? extends E> it = iterable.iterator();
            // Zero and one element are handled without a builder, returning the shared empty list
            // or a single-element list.
            if (!it.hasNext()) {
                return ImmutableList.of();
            }
            E next = it.next();
            if (!it.hasNext()) {
                return of(next);
            }
            ImmutableListBuilder builder = new ImmutableListBuilder();
            builder.add(next);
            while (it.hasNext()) {
                builder.add(it.next());
            }
            builder.forceCopy = true;
            // Only the first `size` slots of the builder's array are used.
            return asImmutableList(builder.contents, builder.size);
        }
    }

    public static <E> ImmutableList<E> copyOf(E[] eArr) {
        switch (eArr.length) {
            case 0:
                return ImmutableList.of();
            default:
                // The caller's array is cloned so that later writes to it cannot reach the list.
                Object[] copy = (Object[]) eArr.clone();
                for (int i = 0; i < copy.length; i++) {
                    Preconditions.checkElementNotNull(copy[i], i);
                }
                return asImmutableList(copy);
        }
    }

    public static <E> ImmutableList<E> asImmutableList(Object[] eArr) {
        return asImmutableList(eArr, eArr.length);
    }

    /**
     * `i` is the number of used leading slots. The array is wrapped, not copied, so callers must
     * not write to it afterwards. A count of 0 returns the shared empty instance.
     */
    public static <E> ImmutableList<E> asImmutableList(Object[] eArr, int i) {
        switch (i) {
            case 0:
                return ImmutableList.of();
            default:
                return new RegularImmutableList(eArr, i);
        }
    }

    public static <E> ImmutableList<E> of() {
        return (ImmutableList) RegularImmutableList.EMPTY;
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            // Fills slots from offset `i` and returns the next free offset; for example, 3
            // elements at offset 2 fill slots 2 to 4 and return 5. The target array must have that
            // much room.
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public List subList(int i, int i2) {
        return subListUnchecked(i, i2);
    }

    @Override
    public boolean contains(@NullableDecl Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            // Random-access lists are compared by index. Others are walked with their iterator,
            // and after `size` matches the iterator must also be exhausted.
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!Preconditions.equal(get(i), list.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            int size2 = size();
            Iterator it = list.iterator();
            for (int i2 = 0; i2 < size2; i2++) {
                if (!it.hasNext() || !Preconditions.equal(get(i2), it.next())) {
                    return false;
                }
            }
            if (!it.hasNext()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return this;
    }

    @Override
    public int hashCode() {
        int i = 1;
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            // Follows the `List.hashCode` formula: for `[1, 2]`, 1 becomes 31*1+1=32, then
            // 32*31+2=994.
            i = (i * 31) + get(i2).hashCode();
            i = ~(~i);
        }
        return i;
    }

    @Override
    public int indexOf(@NullableDecl Object obj) {
        // Elements can never be null, so a null argument cannot match and the method returns -1 at
        // once.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final UnmodifiableIterator<E> immutableIterator() {
        return (ImmutableListIterator) listIterator();
    }

    @Override
    public int lastIndexOf(@NullableDecl Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int i) {
        // Valid start positions run from 0 to `size()` inclusive.
        Preconditions.checkPositionIndex(i, size());
        return isEmpty() ? EMPTY_LIST_ITERATOR : new IndexedListIterator(this, i);
    }

    public ImmutableList<E> subListUnchecked(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        // `i2` now holds the sublist length. For example, `(2, 5)` on a 5-element list gives
        // length 3 and `SubList(this, 2, 3)`. The full range returns `this`, and an empty range
        // returns the shared empty list.
        i2 -= i;
        if (i2 == size()) {
            return this;
        }
        return i2 != 0 ? new SubList(this, i, i2) : ImmutableList.of();
    }

    @Override
    @Deprecated
    public final void add(int i, E e) {
        // This mutator, like the other three below, always throws, which keeps every instance
        // unchanged after construction.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }
}
