package app.concurrent;

import app.common.Preconditions;

import java.util.Arrays;

/**
 * Collects elements for an ImmutableList. Once contents is handed to a list, forceCopy makes the
 * next add copy the array first, so the list never changes.
 */
public class ImmutableListBuilder {
    public Object[] contents = new Object[4];
    public int size;
    public boolean forceCopy;

    public ImmutableListBuilder add(Object element) {
        // The null check runs before anything changes, so a rejected element leaves the builder as
        // it was.
        Preconditions.checkElementNotNull(element, size);
        if (forceCopy || size == contents.length) {
            // A full array of 4 grows to 8; with forceCopy set and room left, only a copy of the
            // same length is made.
            contents = Arrays.copyOf(contents, Math.max(contents.length, size * 2));
            forceCopy = false;
        }
        contents[size++] = element;
        return this;
    }
}
