/*
 * Holds a method name that is set once and read through getMethodName.
 */
package com.zendeno.core.model;

public class MethodRef {
    private String methodName;

    public MethodRef(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }
}
