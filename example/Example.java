/*
 * Example of the connection library.
 *
 * Open a snapshot or config file and print its configuration:
 *   java -cp 'target/classes:target/lib/*' example/Example.java FILE
 * Connect to an agent, print the configuration it sends and switch CPU recording on:
 *   java -cp 'target/classes:target/lib/*' example/Example.java HOST PORT
 * The same with the agent on this machine, on port zendeno.port (7470 if unset):
 *   java -Dzendeno.port=PORT -cp 'target/classes:target/lib/*' example/Example.java
 */

import com.zendeno.core.comm.connection.BaseConnection;
import com.zendeno.core.comm.connection.FileConnection;
import com.zendeno.core.comm.connection.LocalConnection;
import com.zendeno.core.comm.connection.SocketConnection;
import com.zendeno.core.comm.message.CommandMessage;
import com.zendeno.core.comm.payload.ConfigPayload;
import com.zendeno.core.config.ConnectionConfig;

import java.io.File;

public class Example {
    public static void main(String[] args) throws Exception {
        if (args.length == 1) {
            // One argument is a snapshot or config file. With a null fallback, FileConnectionTest
            // shows the configuration coming from .zendeno5/config.xml in the home directory when
            // that file exists.
            print(new FileConnection(new File(args[0]), null).getConfiguration());
            return;
        }
        BaseConnection connection = (args.length == 0) ? new LocalConnection()
                : new SocketConnection(args[0], Integer.parseInt(args[1]), 0);
        // The agent's messages arrive on a reader thread.
        for (int i = 0; i < 50 && connection.getPayload(CommandMessage.Type.CONFIGURATION) == null; i++) {
            // This waits at most 50 × 100 ms = 5 s. If no configuration has come by then, the cast
            // gives null and getConfiguration throws NullPointerException.
            Thread.sleep(100);
        }
        print(((ConfigPayload) connection.getPayload(CommandMessage.Type.CONFIGURATION)).getConfiguration());
        connection.recordCpuData(true);
    }

    private static void print(ConnectionConfig configuration) {
        // The name is null for a configuration that no file holds, and then prints as "null".
        System.out.println("configuration " + configuration.getName() + ": recordCpu=" + configuration.isRecordCpu()
                + " recordAllocations=" + configuration.isRecordAllocations());
    }
}
