/*
 * Wraps a MethodRef as a URLDescriptor described by the method name alone; equality and hashing
 * follow that name, so descriptors act as the same map key whenever their names match.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.api.platform.descriptors.URLDescriptor;
import com.zendeno.core.model.MethodRef;

public class MethodUrlDescriptor implements URLDescriptor {
    private MethodRef method;

    public MethodUrlDescriptor(MethodRef method) {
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
        // Exact class comparison keeps subclasses and MethodPackageDescriptor instances with the
        // same name from comparing equal.
        if ((o == null) || (getClass() != o.getClass()))
            return false;

        MethodUrlDescriptor descriptor = (MethodUrlDescriptor) o;

        return getDescription().equals(descriptor.getDescription());
    }

    public int hashCode() {
        return getDescription().hashCode();
    }
}
