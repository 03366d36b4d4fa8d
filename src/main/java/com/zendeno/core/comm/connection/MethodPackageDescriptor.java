/*
 * Wraps a MethodRef as a PackageDescriptor whose description is the method name; toString, equals
 * and hashCode all use that name, so two descriptors over different MethodRef objects with the
 * same name are equal.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.api.platform.descriptors.PackageDescriptor;
import com.zendeno.core.model.MethodRef;

public class MethodPackageDescriptor implements PackageDescriptor {
    private MethodRef method;

    public MethodPackageDescriptor(MethodRef method) {
        this.method = method;
    }

    public String getDescription() {
        return method.getMethodName();
    }
    
    public String toString() {
        return getDescription();
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The getClass test makes a MethodUrlDescriptor with the same name unequal to this one.
        if ((o == null) || (getClass() != o.getClass()))
            return false;

        MethodPackageDescriptor descriptor = (MethodPackageDescriptor) o;

        return getDescription().equals(descriptor.getDescription());
    }

    public int hashCode() {
        return getDescription().hashCode();
    }
}
