package com.zendeno.core.comm.internal;

import com.zendeno.core.comm.CommandType;
import com.zendeno.core.comm.Connection;
import com.zendeno.core.comm.command.Command;
import com.zendeno.core.comm.message.CommandMessage;
import com.zendeno.core.comm.message.ConnectionHandler;
import com.zendeno.core.comm.payload.ConfigPayload;
import com.zendeno.core.config.ConnectionConfig;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Plays a saved snapshot file, a stream of serialized CommandMessages, to the handler. The first
 * message is the configuration: the fallback config file's when it exists, else the given one.
 */
public class FileConnectionImpl implements Connection {
    protected ConnectionHandler connectionHandler;
    protected File dataFile;
    private int usage;
    private ConnectionConfig configuration;
    private File fallbackConfigFile;

    public FileConnectionImpl(ConnectionHandler connectionHandler, File dataFile, int usage, ConnectionConfig configuration, File fallbackConfigFile) {
        this.connectionHandler = connectionHandler;
        this.dataFile = dataFile;
        this.usage = usage;
        this.configuration = configuration;
        this.fallbackConfigFile = fallbackConfigFile;
    }

    public void open() throws IOException {
        // The data file is opened first, so a missing one throws before any configuration reaches
        // the handler.
        try (InputStream in = new BufferedInputStream(new FileInputStream(dataFile))) {
            // fallbackConfigFile must not be null. A fallback that exists but is not Properties
            // XML makes open fail.
            sendConfiguration(fallbackConfigFile.exists() ? ConnectionConfig.load(fallbackConfigFile) : configuration);
            // Messages in the snapshot come after this one, so a saved CONFIGURATION replaces it
            // in a handler that keeps the latest.
            readMessages(in, connectionHandler);
        }
    }

    protected void sendConfiguration(ConnectionConfig configuration) {
        connectionHandler.handleCommand(new CommandMessage(CommandMessage.Type.CONFIGURATION, new ConfigPayload(configuration)));
    }

    /**
     * No agent is behind a file, so commands go nowhere.
     */
    public void send(CommandType type, Command command) {
    }

    /**
     * Hands every CommandMessage of the stream to the handler, in order, until the stream ends.
     */
    static void readMessages(InputStream in, ConnectionHandler handler) throws IOException {
        // The constructor reads the stream header outside the try, so a zero-byte stream's
        // EOFException reaches the caller. On a socket it blocks until the agent's header arrives.
        ObjectInputStream messages = new ObjectInputStream(in);
        try {
            while (true) {
                // An object that is not a CommandMessage throws ClassCastException, which is not
                // wrapped.
                handler.handleCommand((CommandMessage) messages.readObject());
            }
        } catch (EOFException e) {
            // end of the stream
        } catch (ClassNotFoundException e) {
            // A class this JVM cannot load is reported as an I/O failure.
            throw new IOException(e);
        }
    }
}
