/*
 * Checks the method descriptors: both print and compare by their MethodRef's method name, two of
 * one kind with equal names are equal, and a package descriptor is expected not to equal a URL
 * descriptor with the same name.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.core.model.MethodRef;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MethodDescriptorTest {
    @Test
    public void equalByMethodNameWithinOneKind() {
        MethodPackageDescriptor packageDescriptor = new MethodPackageDescriptor(new MethodRef("run"));
        assertEquals("run", packageDescriptor.toString());
        assertEquals(packageDescriptor, new MethodPackageDescriptor(new MethodRef("run")));
        assertEquals(new MethodUrlDescriptor(new MethodRef("run")), new MethodUrlDescriptor(new MethodRef("run")));
        assertFalse(packageDescriptor.equals(new MethodPackageDescriptor(new MethodRef("stop"))));
        assertFalse(packageDescriptor.equals(new MethodUrlDescriptor(new MethodRef("run"))));
    }
}
