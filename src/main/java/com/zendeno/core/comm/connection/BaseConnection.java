package com.zendeno.core.comm.connection;

import com.zendeno.core.comm.CommandType;
import com.zendeno.core.comm.Connection;
import com.zendeno.core.comm.command.BooleanCommand;
import com.zendeno.core.comm.message.CommandMessage;
import com.zendeno.core.comm.message.ConnectionHandler;
import com.zendeno.core.comm.payload.CommandPayload;
import com.zendeno.core.config.ConnectionConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Common part of the connections. A subclass assigns connection and then calls init(). Messages
 * may arrive on another thread, so the latest payloads are kept in a synchronized map.
 */
public abstract class BaseConnection implements ConnectionHandler {
    protected Connection connection;
    protected ConnectionConfig configuration;
    /**
     * A plain EnumMap may not be shared between threads, so the map is wrapped: the reader thread
     * puts while callers get. Only the latest payload of each type is kept.
     */
    private Map<CommandMessage.Type, CommandPayload> payloads =
            Collections.synchronizedMap(new EnumMap<CommandMessage.Type, CommandPayload>(CommandMessage.Type.class));

    protected void init() throws IOException {
        // A file connection hands over every message, configuration first, before open returns.
        connection.open();
    }

    /**
     * Keeps the message's payload as the latest one of its type.
     */
    public void handleCommand(CommandMessage commandMessage) {
        // A null payload is stored as a value, so getPayload then answers null, the same as when
        // nothing has arrived.
        payloads.put(commandMessage.getType(), commandMessage.getPayload());
    }

    public CommandPayload getPayload(CommandMessage.Type type) {
        return payloads.get(type);
    }

    public ConnectionConfig getConfiguration() {
        return configuration;
    }

    protected void applyConfiguration() {
        try {
            // CPU is sent first. If that send fails, the allocation setting is not sent.
            recordCpuData(configuration.isRecordCpu());
            recordAllocations(configuration.isRecordAllocations());
        } catch (IOException e) {
            // Unchecked so that callers which cannot declare IOException can use it.
            throw new UncheckedIOException(e);
        }
    }

    public void recordCpuData(boolean value) throws IOException {
        connection.send(CommandType.SET_RECORD_CPU, new BooleanCommand(value));
    }

    public void recordAllocations(boolean value) throws IOException {
        connection.send(CommandType.SET_RECORD_ALLOC, new BooleanCommand(value));
    }
}
