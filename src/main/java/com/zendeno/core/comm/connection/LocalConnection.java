/*
 * Builds a local connection through AbstractConnection, runs init(), then sends SET_RECORD_THREAD
 * with false as its first command.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.core.comm.AbstractConnection;
import com.zendeno.core.comm.CommandType;
import com.zendeno.core.comm.command.BooleanCommand;

import java.io.IOException;

public class LocalConnection extends BaseConnection {
    public LocalConnection() throws IOException {
        connection = AbstractConnection.createLocalConnection(this);
        init();
        connection.send(CommandType.SET_RECORD_THREAD, new BooleanCommand(false));
    }
}
