/*
 * Empty HeapValue implementation whose instances compare by identity, since it overrides neither
 * equals nor hashCode.
 */
package com.zendeno.core.model;

import com.zendeno.api.platform.structures.HeapValue;

public class HeapValueHandle implements HeapValue {
}
