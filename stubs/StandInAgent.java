/*
 * Stand-in for the profiling agent, which runs inside a profiled JVM and cannot be had here.
 * It lets the live connections be tried: for each front end that connects it sends one
 * CONFIGURATION message (the config file's, else an empty configuration), then prints one line
 * per command received until the front end closes.
 *
 * java -cp 'target/classes:target/lib/*' stubs/StandInAgent.java PORT [CONFIG.xml]
 */

import com.zendeno.core.comm.CommandType;
import com.zendeno.core.comm.message.CommandMessage;
import com.zendeno.core.comm.payload.ConfigPayload;
import com.zendeno.core.config.ConnectionConfig;

import java.io.EOFException;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class StandInAgent {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        ConnectionConfig configuration = (args.length > 1) ? ConnectionConfig.load(new File(args[1])) : new ConnectionConfig(null, null);
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))) {
            System.out.println("stand-in agent listening on 127.0.0.1:" + port);
            while (true) {
                try (Socket socket = server.accept()) {
                    ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                    out.writeObject(new CommandMessage(CommandMessage.Type.CONFIGURATION, new ConfigPayload(configuration)));
                    out.flush();
                    ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                    while (true) {
                        System.out.println(CommandType.fromId(in.readInt()).name() + " " + in.readObject());
                    }
                } catch (EOFException e) {
                    System.out.println("front end closed");
                }
            }
        }
    }
}
