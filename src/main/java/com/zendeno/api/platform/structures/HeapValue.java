/*
 * Declares an empty marker type for heap values, which HeapValueHandle implements.
 */
package com.zendeno.api.platform.structures;

public interface HeapValue {
}
