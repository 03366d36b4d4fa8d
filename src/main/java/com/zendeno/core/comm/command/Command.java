package com.zendeno.core.comm.command;

import java.io.Serializable;

/**
 * A command sent to the agent, written after its CommandType's id.
 */
public interface Command extends Serializable {
}
