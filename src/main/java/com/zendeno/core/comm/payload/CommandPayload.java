/*
 * Serializable marker for the data a CommandMessage carries, such as ConfigPayload.
 */
package com.zendeno.core.comm.payload;

import java.io.Serializable;

public interface CommandPayload extends Serializable {
}
