package com.zendeno.core.comm;

import com.zendeno.core.comm.command.Command;

import java.io.IOException;

/**
 * A connection to a profiling agent or to a saved file. Messages that arrive go to the
 * ConnectionHandler the implementation was created with.
 */
public interface Connection {
    void open() throws IOException;

    /**
     * A file connection drops commands. A socket connection writes them to the agent.
     */
    void send(CommandType type, Command command) throws IOException;
}
