package app.common;

/**
 * Argument checks shared by the library parts.
 */
public final class Preconditions {

    /**
     * A null element fails, naming its index.
     */
    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            // The message names only the index, as in "at index 2" for the third element; the
            // tests compare this exact text.
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    /**
     * Returns the reference unchanged, so a caller can check a value and store it in one
     * expression.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static boolean equal(Object a, Object b) {
        // The identity check makes two nulls equal, and a null a never has equals called on it.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * A position may run from 0 to size, the slot after the last element.
     */
    public static int checkPositionIndex(int index, int size) {
        // index may equal size: with a size of 6, positions 0 to 6 pass and only 7 or a negative
        // index fails.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " is not a position in a size of " + size);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // The range is half-open, so start == end is an empty range and end may equal size.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") is not a range in a size of " + size);
        }
    }
}
