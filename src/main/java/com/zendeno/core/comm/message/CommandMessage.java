package com.zendeno.core.comm.message;

import com.zendeno.core.comm.payload.CommandPayload;

import java.io.Serializable;

/**
 * A message from the agent, or from a snapshot file, which holds the messages a live connection
 * received.
 */
public class CommandMessage implements Serializable {
    /**
     * Enum constants are serialized by name, so renaming one stops existing snapshots from
     * reading.
     */
    public enum Type {
        CONFIGURATION, LIVE_ONLY
    }

    private Type type;
    private CommandPayload payload;

    public CommandMessage(Type type, CommandPayload payload) {
        this.type = type;
        this.payload = payload;
    }

    public Type getType() {
        return type;
    }

    public CommandPayload getPayload() {
        return payload;
    }
}
