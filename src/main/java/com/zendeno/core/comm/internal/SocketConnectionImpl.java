package com.zendeno.core.comm.internal;

import com.zendeno.core.comm.CommandType;
import com.zendeno.core.comm.Connection;
import com.zendeno.core.comm.command.Command;
import com.zendeno.core.comm.command.CommandListener;
import com.zendeno.core.comm.message.ConnectionHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Connection to an agent over a socket. Each command goes out as its id followed by the
 * serialized command; the agent's CommandMessages are read on a daemon thread.
 */
public class SocketConnectionImpl implements Connection {
    private String host;
    private int port;
    private int forwardPort;
    private CommandListener commandListener;
    private ConnectionHandler connectionHandler;
    private ObjectOutputStream out;

    public SocketConnectionImpl(String host, int port, int forwardPort, CommandListener commandListener, ConnectionHandler connectionHandler) {
        this.host = host;
        this.port = port;
        this.forwardPort = forwardPort;
        this.commandListener = commandListener;
        this.connectionHandler = connectionHandler;
    }

    /**
     * A forward port above zero is a port on this machine that is forwarded to the agent.
     */
    public void open() throws IOException {
        // With forwarding, host and port are never used.
        Socket socket = (forwardPort > 0) ? new Socket("localhost", forwardPort) : new Socket(host, port);
        out = new ObjectOutputStream(socket.getOutputStream());
        // The header is flushed now because the agent's ObjectInputStream constructor blocks until
        // it reads it. Without the flush, the agent would wait until the first command.
        out.flush();
        // The input stream is read on the reader thread, so open does not block waiting for the
        // agent's header.
        final InputStream in = socket.getInputStream();
        Thread reader = new Thread(new Runnable() {
            public void run() {
                try {
                    // Runs until the agent closes. After an IOException, no further messages
                    // arrive.
                    FileConnectionImpl.readMessages(in, connectionHandler);
                } catch (IOException e) {
                    // the agent went away
                }
            }
        }, "agent reader");
        // A daemon thread never keeps the JVM alive once main ends.
        reader.setDaemon(true);
        reader.start();
    }

    public void send(CommandType type, Command command) throws IOException {
        // out is set only in open, so calling send earlier throws NullPointerException. The id and
        // the object are separate writes, so sends must not overlap.
        out.writeInt(type.getCommandId());
        out.writeObject(command);
        out.flush();
        // The listener is optional and is told only after a successful flush.
        if (commandListener != null) {
            commandListener.commandSent(type, command);
        }
    }
}
