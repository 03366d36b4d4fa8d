/*
 * Read-only view that exposes a Set of HeapValueHandle as a Set of HeapValue without copying:
 * size, contains and iteration all go straight to the wrapped set, so later changes to it show
 * through.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.api.platform.structures.HeapValue;
import com.zendeno.core.model.HeapValueHandle;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class HeapValueSet extends AbstractSet<HeapValue> {
    private Set<HeapValueHandle> heapValues;

    public HeapValueSet(Set<HeapValueHandle> heapValues) {
        this.heapValues = heapValues;
    }

    public int size() {
        return heapValues.size();
    }

    public boolean contains(Object o) {
        return heapValues.contains(o);
    }

    public Iterator<HeapValue> iterator() {
        final Iterator<HeapValueHandle> iterator = heapValues.iterator();
        return new Iterator<HeapValue>() {
            public boolean hasNext() {
                return iterator.hasNext();
            }

            public void remove() {
                // Removal through the iterator is refused, and add is unsupported as well through
                // the default inherited from AbstractSet.
                throw new UnsupportedOperationException();
            }
            
            public HeapValue next() {
                return iterator.next();
            }

        };
    }
}
