/*
 * Opens a socket connection to host and port through AbstractConnection with no command listener
 * and forwardPort passed unchanged, runs init(), then sends SET_RECORD_THREAD with false as its
 * first command.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.core.comm.AbstractConnection;
import com.zendeno.core.comm.CommandType;
import com.zendeno.core.comm.command.BooleanCommand;

import java.io.IOException;

public class SocketConnection extends BaseConnection {

    public SocketConnection(String host, int port, int forwardPort) throws IOException {
        connection = AbstractConnection.createSocketConnection(host, port, forwardPort, null, this);
        init();
        connection.send(CommandType.SET_RECORD_THREAD, new BooleanCommand(false));
    }
}
