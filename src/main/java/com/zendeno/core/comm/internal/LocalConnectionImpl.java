package com.zendeno.core.comm.internal;

import com.zendeno.core.comm.message.ConnectionHandler;

/**
 * The agent on this machine, on the port of the system property zendeno.port (7470 if unset).
 */
public class LocalConnectionImpl extends SocketConnectionImpl {
    public LocalConnectionImpl(ConnectionHandler connectionHandler) {
        // A property that is not a number also gives 7470. Forward port 0 means a direct
        // connection.
        super("localhost", Integer.getInteger("zendeno.port", 7470), 0, null, connectionHandler);
    }
}
