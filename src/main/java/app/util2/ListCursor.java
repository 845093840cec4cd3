/*
 * Read-write ListIterator whose cursor is an index between elements of a list. Each call reads or
 * changes the list directly at that index.
 */
package app.util2;

import kotlin.jvm.internal.markers.KMutableListIterator;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, KMutableListIterator {

    public final List list;
    public int index;

    public ListCursor(List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public void add(Object element) {
        this.list.add(this.index, element);
        // Moving past the inserted element keeps next() pointed at the element that followed the
        // cursor.
        this.index++;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public Object next() {
        return this.list.get(this.index++);
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public Object previous() {
        return this.list.get(--this.index);
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void remove() {
        // Deletes the element just before the cursor and moves back one: on [a, b, c] at index 2,
        // b is removed and the index becomes 1.
        this.list.remove(--this.index);
    }

    @Override
    public void set(Object element) {
        // Replaces the element before the cursor, which is the one next() just returned.
        this.list.set(this.index - 1, element);
    }
}
