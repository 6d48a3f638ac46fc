/*
 * Iterates the values of the ItemList in source.items by slot position, reading source.items again
 * on each call. The index starts at -1, so the first next() reads slot 0. remove clears the
 * current item's owner, marks its slot DELETED and flags the list as holding garbage.
 */
package app.collections2;

import holders.ListHolder;

import java.util.Iterator;
import java.util.NoSuchElementException;

import items.ListItem;

import kotlin.jvm.internal.markers.KMappedMarker;

import sparse.ItemList;
import sparse.SparseConstants;

public final class ItemIterator implements Iterator<Object>, KMappedMarker {
	public final ListHolder source;
	public int index;
	public boolean canRemove;

	public ItemIterator(ListHolder source) {
		this.source = source;
		this.index = -1;
	}

	@Override
	public final boolean hasNext() {
		return index + 1 < ((ItemList) source.items).size();
	}

	@Override
	public final Object next() {
		if (hasNext()) {
			canRemove = true;
			return ((ItemList) source.items).valueAt(++index);
		}
		throw new NoSuchElementException();
	}

	@Override
	public final void remove() {
		if (canRemove) {
			ItemList targetList = (ItemList) source.items;
			ListItem listItem = (ListItem) targetList.valueAt(index);

			listItem.owner = null;
			// mark the slot as deleted
			Object[] values = targetList.values;
			if (values[index] != SparseConstants.DELETED) {
				values[index] = SparseConstants.DELETED;
				targetList.garbage = true;
			}
			// Stepping back makes the next call read this slot position again; clearing canRemove
			// allows one remove per next().
			index--;
			canRemove = false;
		} else {
			throw new IllegalStateException("You must call next() before you can remove an element");
		}
	}
}
