/*
 * Checks that HeapValueSet is a live read-only view: a handle added to the backing set afterwards
 * shows in size, contains and iteration, and removing through the iterator must throw
 * UnsupportedOperationException.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.core.model.HeapValueHandle;
import org.junit.Test;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HeapValueSetTest {
    @Test(expected = UnsupportedOperationException.class)
    public void isALiveReadOnlyView() {
        Set<HeapValueHandle> handles = new HashSet<HeapValueHandle>();
        HeapValueSet view = new HeapValueSet(handles);
        HeapValueHandle handle = new HeapValueHandle();
        handles.add(handle);
        assertEquals(1, view.size());
        assertTrue(view.contains(handle));
        Iterator<?> iterator = view.iterator();
        assertEquals(handle, iterator.next());
        // Only this line may throw the expected exception, since an earlier failed assertion
        // raises AssertionError instead.
        iterator.remove();
    }
}
