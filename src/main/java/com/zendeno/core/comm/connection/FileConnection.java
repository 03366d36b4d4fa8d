/*
 * Connection wrapper for recorded data files: the constructor builds the underlying connection
 * through AbstractConnection with a fixed usage mask and a default fallback config path, then
 * calls init(). handleCommand intercepts two message types and passes everything else to the base
 * class, and the two record methods do nothing for a file source.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.core.config.ConnectionConfig;
import com.zendeno.core.comm.AbstractConnection;
import com.zendeno.core.comm.message.CommandMessage;
import com.zendeno.core.comm.payload.CommandPayload;
import com.zendeno.core.comm.payload.ConfigPayload;

import java.io.File;
import java.io.IOException;

public class FileConnection extends BaseConnection {
    /**
     * A null fallbackConfigFile is replaced by .zendeno5/config.xml under the user's home
     * directory.
     */
    public FileConnection(File dataFile, File fallbackConfigFile) throws IOException {
        ConnectionConfig configuration = new ConnectionConfig(null, null);
        if (fallbackConfigFile == null) {
            fallbackConfigFile = new File(System.getProperty("user.home"), ".zendeno5/config.xml");
        }
        // BIT_1 | BIT_2 | BIT_8 gives 11, leaving out BIT_4 and BIT_16.
        int usage = AbstractConnection.BIT_1 | AbstractConnection.BIT_2 | AbstractConnection.BIT_8;
        connection = AbstractConnection.createFileConnection(this, dataFile, usage, configuration, fallbackConfigFile);
        init();
    }

    public void handleCommand(final CommandMessage commandMessage) {
        boolean processed = false;

        if (commandMessage.getType() == CommandMessage.Type.LIVE_ONLY) {
            // Live-only commands are marked handled and dropped here, so they never reach the base
            // class.
            processed = true;
        } else if (commandMessage.getType() == CommandMessage.Type.CONFIGURATION) {
            CommandPayload payload = commandMessage.getPayload();
            if (payload instanceof ConfigPayload) {
                // Assigns the inherited configuration field, not the constructor's local variable,
                // before applyConfiguration is called; a CONFIGURATION message with any other
                // payload type falls through to super.
                configuration = ((ConfigPayload) payload).getConfiguration();
                processed = true;
                applyConfiguration();
            }
        }

        if (!processed) {
            super.handleCommand(commandMessage);
        }
    }

    public void recordCpuData(boolean value) {
    }

    public void recordAllocations(boolean value) {
    }
}
