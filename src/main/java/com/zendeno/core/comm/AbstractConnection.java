/*
 * Static factories that pick a connection implementation for a data file, a local source or a
 * socket, each returning the shared Connection type; the BIT_ constants are flags that callers OR
 * together into the usage argument of createFileConnection.
 */
package com.zendeno.core.comm;

import com.zendeno.core.config.ConnectionConfig;
import com.zendeno.core.comm.message.ConnectionHandler;
import com.zendeno.core.comm.command.CommandListener;
import com.zendeno.core.comm.internal.ConfigFileConnectionImpl;
import com.zendeno.core.comm.internal.FileConnectionImpl;
import com.zendeno.core.comm.internal.LocalConnectionImpl;
import com.zendeno.core.comm.internal.SocketConnectionImpl;

import java.io.File;

public abstract class AbstractConnection {
    public static final int BIT_1 = 1;
    public static final int BIT_2 = 2;
    public static final int BIT_4 = 4;
    public static final int BIT_8 = 8;
    public static final int BIT_16 = 16;
    public static final int BIT_32 = 32;
    public static final int BIT_64 = 64;
    /**
     * Equals 1|2|4|8|16, so it covers BIT_1 through BIT_16 but not BIT_32 or BIT_64.
     */
    public static final int ALL_BITS = 31;

    public static Connection createFileConnection(ConnectionHandler connectionHandler, File dataFile, int usage, ConnectionConfig configuration, File fallbackConfigFile) {
        // The same five arguments go to either class, and only the isConfigFile test on dataFile
        // decides which one is built.
        if (ConfigFileConnectionImpl.isConfigFile(dataFile)) {
            return new ConfigFileConnectionImpl(connectionHandler, dataFile, usage, configuration, fallbackConfigFile);
        }
        return new FileConnectionImpl(connectionHandler, dataFile, usage, configuration, fallbackConfigFile);
    }

    public static Connection createLocalConnection(ConnectionHandler connectionHandler) {
        return new LocalConnectionImpl(connectionHandler);
    }

    public static Connection createSocketConnection(String host, int port, int forwardPort, CommandListener commandListener, ConnectionHandler handler) {
        return new SocketConnectionImpl(host, port, forwardPort, commandListener, handler);
    }
}
