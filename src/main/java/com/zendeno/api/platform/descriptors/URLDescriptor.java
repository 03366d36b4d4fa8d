/*
 * Declares a URL descriptor whose only member returns its description text.
 */
package com.zendeno.api.platform.descriptors;

public interface URLDescriptor {
    String getDescription();
}
