/*
 * Drives SocketConnection, LocalConnection and the socket factory end to end over real sockets.
 * Each test's agent thread accepts only one connection, so each test opens exactly one front end.
 * The queue keeps arrival order, so the calls to next must follow the order in which commands were
 * sent, and a command that never arrives turns into null after ten seconds. The tests expect the
 * constructors to connect and to send SET_RECORD_THREAD false before anything else.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.core.comm.AbstractConnection;
import com.zendeno.core.comm.CommandType;
import com.zendeno.core.comm.Connection;
import com.zendeno.core.comm.command.BooleanCommand;
import com.zendeno.core.comm.message.CommandMessage;
import com.zendeno.core.comm.payload.ConfigPayload;
import com.zendeno.core.config.ConnectionConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The test plays the agent on a loopback port: it sends one CONFIGURATION message and queues a
 * line per command received.
 */
public class LiveConnectionTest {
    /**
     * Bound in listen before each test and closed after it, so each test gets a fresh port.
     */
    private ServerSocket agent;
    /**
     * Holds lines of the form NAME value, one per decoded command, and the blocking queue hands
     * them from the agent thread to the test.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

    @Before
    public void listen() throws IOException {
        agent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            try (Socket socket = agent.accept()) {
                // The agent writes and flushes its stream header and message before it creates its
                // input stream, because ObjectInputStream's constructor blocks until the peer's
                // header arrives; with the flush in SocketConnectionImpl.open, this order keeps
                // both sides from waiting on each other.
                ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                out.writeObject(new CommandMessage(CommandMessage.Type.CONFIGURATION, new ConfigPayload(new ConnectionConfig("agent", null))));
                out.flush();
                ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                while (true) {
                    // Decodes the layout that send writes: writeInt of the command id, then
                    // writeObject of the command.
                    received.add(CommandType.fromId(in.readInt()).name() + " " + in.readObject());
                }
            } catch (Exception e) {
                // the front end closed
            }
        });
        // A daemon thread, so one still blocked in accept or in a read cannot keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void close() throws IOException {
        // Closing the server socket also ends an accept that is still waiting.
        agent.close();
    }

    private String next() throws InterruptedException {
        // Returns null on timeout, which then fails the assertEquals it feeds.
        return received.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void socketConnectionTalksToAgent() throws Exception {
        SocketConnection connection = new SocketConnection("localhost", agent.getLocalPort(), 0);
        // Expected before recordCpuData is called, so it comes from the constructor.
        assertEquals("SET_RECORD_THREAD false", next());
        connection.recordCpuData(true);
        connection.recordAllocations(false);
        assertEquals("SET_RECORD_CPU true", next());
        assertEquals("SET_RECORD_ALLOC false", next());
        // The CONFIGURATION message arrives on the reader thread, so the test polls up to 200
        // times at 50 ms each, ten seconds in all.
        for (int i = 0; i < 200 && connection.getPayload(CommandMessage.Type.CONFIGURATION) == null; i++) {
            Thread.sleep(50);
        }
        ConfigPayload payload = (ConfigPayload) connection.getPayload(CommandMessage.Type.CONFIGURATION);
        assertEquals("agent", payload.getConfiguration().getName());
    }

    @Test
    public void forwardPortIsUsedAndListenerTold() throws Exception {
        BlockingQueue<CommandType> sent = new LinkedBlockingQueue<CommandType>();
        // The host agent.invalid and port 1 are not the listener, but the forward port is, so a
        // command that arrives shows that the forward port was used; the listener queues each type
        // that is sent.
        Connection connection = AbstractConnection.createSocketConnection("agent.invalid", 1, agent.getLocalPort(),
                (type, command) -> sent.add(type), message -> { });
        // open must come before send, because send writes to the stream that open creates.
        connection.open();
        connection.send(CommandType.SET_FREEZE, new BooleanCommand(true));
        assertEquals("SET_FREEZE true", next());
        // poll without a timeout is enough, because send calls the listener on this thread after
        // flushing.
        assertEquals(CommandType.SET_FREEZE, sent.poll());
    }

    @Test
    public void localConnectionUsesPortProperty() throws Exception {
        // LocalConnectionImpl reads the port property in its constructor, so the property is set
        // first and cleared in finally for later tests.
        System.setProperty("zendeno.port", String.valueOf(agent.getLocalPort()));
        try {
            new LocalConnection();
            assertEquals("SET_RECORD_THREAD false", next());
        } finally {
            System.clearProperty("zendeno.port");
        }
    }

    @Test(expected = IOException.class)
    public void noAgentThrows() throws IOException {
        // A bound socket that does not listen keeps the port from being taken, even as a source port.
        try (Socket unheard = new Socket()) {
            // Port 0 picks a free loopback port that this socket holds without listening, so the
            // connection is refused and the constructor is expected to throw IOException.
            unheard.bind(new InetSocketAddress("127.0.0.1", 0));
            new SocketConnection("localhost", unheard.getLocalPort(), 0);
        }
    }
}
