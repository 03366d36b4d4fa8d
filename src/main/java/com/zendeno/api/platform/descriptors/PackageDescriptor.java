/*
 * Declares a descriptor whose only member returns its description text.
 */
package com.zendeno.api.platform.descriptors;

public interface PackageDescriptor {
    String getDescription();
}
