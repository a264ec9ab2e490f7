/*
 * Exercises ImmutableList built three ways: copyOf from a List, from a plain Iterable, and from an
 * array. It checks equality and hashing against ordinary lists, index queries, sub-list views and
 * when the same instance is returned, two-way list iteration, null elements reported by their
 * index, and refusal of every mutating call on the list and its iterators.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;

public class ImmutableListTest {

    /**
     * Has six names with "Jin" at both 1 and 3, so indexOf and lastIndexOf must give different
     * answers.
     */
    private static final List<String> NAMES = Arrays.asList("RM", "Jin", "Suga", "Jin", "Jimin", "V");

    /** An Iterable that is no Collection, so copyOf goes through the builder. */
    private static <E> Iterable<E> iterable(List<E> elements) {
        return elements::iterator;
    }

    @Test
    public void eachCopyOfFormHoldsTheElementsAndEqualsAList() {
        // All three construction paths must pass the same checks.
        for (ImmutableList<String> list : Arrays.asList(ImmutableList.copyOf(NAMES),
                ImmutableList.copyOf(iterable(NAMES)), ImmutableList.copyOf(NAMES.toArray(new String[0])))) {
            assertEquals(NAMES, list);
            // Equality holds in both directions, even against a LinkedList, so it compares
            // elements rather than classes.
            assertEquals(list, new LinkedList<>(NAMES));
            // hashCode must match what java.util.List specifies for the same elements.
            assertEquals(NAMES.hashCode(), list.hashCode());
            assertEquals(6, list.size());
            assertEquals("Suga", list.get(2));
            assertEquals(1, list.indexOf("Jin"));
            assertEquals(3, list.lastIndexOf("Jin"));
            assertTrue(list.contains("V"));
            // Asking about null returns false instead of throwing.
            assertFalse(list.contains(null));
            // A five-element prefix differs only in length and must not be equal.
            assertFalse(list.equals(NAMES.subList(0, 5)));
        }
        // An empty iterable yields the shared empty instance rather than a new list.
        assertSame(ImmutableList.of(), ImmutableList.copyOf(iterable(Arrays.asList())));
        assertEquals(Arrays.asList("RM"), ImmutableList.copyOf(iterable(Arrays.asList("RM"))));
    }

    @Test
    public void theArrayIsCopiedSoLaterWritesDoNotShow() {
        String[] array = {"RM", "Jin"};
        ImmutableList<String> list = ImmutableList.copyOf(array);
        // Writing the source array afterwards must not show in the list, which proves copyOf
        // copied it.
        array[0] = "Suga";
        assertEquals("RM", list.get(0));
    }

    @Test
    public void subListIsAViewAndCopyOfACopyIsTheSameList() {
        ImmutableList<String> list = ImmutableList.copyOf(NAMES);
        List<String> middle = list.subList(1, 4);
        assertEquals(Arrays.asList("Jin", "Suga", "Jin"), middle);
        // A sub-list is a view, but copying it produces a standalone list with equal elements.
        assertTrue(((ImmutableList<String>) middle).isPartialView());
        ImmutableList<String> copy = ImmutableList.copyOf(middle);
        assertFalse(copy.isPartialView());
        assertEquals(middle, copy);
        // Copying a list that is not a partial view returns the very same instance.
        assertSame(list, ImmutableList.copyOf(list));
        // The full range 0 to 6 gives back the list itself.
        assertSame(list, list.subList(0, 6));
        // An empty range gives the shared empty list.
        assertSame(ImmutableList.of(), list.subList(2, 2));
        assertEquals(Arrays.asList("Suga"), middle.subList(1, 2));
        // The view holds three elements, so index 3 is out of range even though the backing list
        // has more.
        assertThrows(IndexOutOfBoundsException.class, () -> middle.get(3));
        // A start after the end is rejected.
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(4, 2));
        // An end of 7 passes size 6.
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(0, 7));
    }

    @Test
    public void listIteratorWalksBothWaysFromAPosition() {
        // Position 5 puts the cursor just before "V".
        ListIterator<String> it = ImmutableList.copyOf(NAMES).listIterator(5);
        assertEquals(5, it.nextIndex());
        assertEquals("V", it.next());
        assertFalse(it.hasNext());
        // After next, previous returns the same element again.
        assertEquals("V", it.previous());
        assertEquals("Jimin", it.previous());
        // The cursor went 5, 6, 5, 4, so previousIndex is 3.
        assertEquals(3, it.previousIndex());
        assertFalse(ImmutableList.of().listIterator().hasNext());
        // A start position of 7 is beyond the last valid position, 6.
        assertThrows(IndexOutOfBoundsException.class, () -> ImmutableList.copyOf(NAMES).listIterator(7));
        Iterator<String> all = ImmutableList.copyOf(NAMES).iterator();
        for (String name : NAMES) {
            assertEquals(name, all.next());
        }
        // After all six elements the iterator is exhausted.
        assertThrows(java.util.NoSuchElementException.class, all::next);
    }

    @Test
    public void aNullElementIsReportedByItsIndex() {
        List<String> withNull = Arrays.asList("RM", "Jin", null, "V");
        assertEquals("at index 2", assertThrows(NullPointerException.class, () -> ImmutableList.copyOf(withNull)).getMessage());
        assertEquals("at index 2", assertThrows(NullPointerException.class, () -> ImmutableList.copyOf(iterable(withNull))).getMessage());
        assertEquals("at index 2", assertThrows(NullPointerException.class, () -> ImmutableList.copyOf(withNull.toArray())).getMessage());
        // A single null argument is reported as index 0.
        assertEquals("at index 0", assertThrows(NullPointerException.class, () -> ImmutableList.of(null)).getMessage());
        assertThrows(NullPointerException.class, () -> ImmutableList.copyOf((Iterable<String>) null));
    }

    @Test
    public void everyMutatorIsRefused() {
        ImmutableList<String> list = ImmutableList.copyOf(NAMES);
        // Covers the list's own mutators and those of both iterator kinds.
        List<Runnable> mutators = Arrays.asList(() -> list.add("J-Hope"), () -> list.add(0, "J-Hope"),
                () -> list.addAll(NAMES), () -> list.addAll(0, NAMES), () -> list.remove("RM"), () -> list.remove(0),
                () -> list.removeAll(NAMES), () -> list.retainAll(NAMES), () -> list.set(0, "J-Hope"), list::clear,
                () -> list.iterator().remove(), () -> list.listIterator().set("J-Hope"), () -> list.listIterator().add("J-Hope"));
        for (Runnable mutator : mutators) {
            assertThrows(UnsupportedOperationException.class, mutator::run);
        }
        // After every refused call the contents are unchanged.
        assertEquals(NAMES, list);
    }
}
