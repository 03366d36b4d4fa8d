package com.zendeno.core.comm.internal;

import com.zendeno.core.comm.message.ConnectionHandler;
import com.zendeno.core.config.ConnectionConfig;

import java.io.File;
import java.io.IOException;

/**
 * Opens a config file instead of a snapshot: its own configuration is the only message.
 */
public class ConfigFileConnectionImpl extends FileConnectionImpl {
    public static boolean isConfigFile(File file) {
        // Only the name decides, and the match is case-sensitive: "CONFIG.XML" is not a config
        // file.
        return file.getName().endsWith(".xml");
    }

    public ConfigFileConnectionImpl(ConnectionHandler connectionHandler, File dataFile, int usage, ConnectionConfig configuration, File fallbackConfigFile) {
        super(connectionHandler, dataFile, usage, configuration, fallbackConfigFile);
    }

    public void open() throws IOException {
        // No snapshot is read, and the fallback file and given configuration are ignored.
        sendConfiguration(ConnectionConfig.load(dataFile));
    }
}
