/*
 * Carries a ConnectionConfig inside a CONFIGURATION message, and the payload crosses object
 * streams because both it and ConnectionConfig are serializable.
 */
package com.zendeno.core.comm.payload;

import com.zendeno.core.config.ConnectionConfig;

public class ConfigPayload implements CommandPayload {
    private ConnectionConfig configuration;

    public ConfigPayload(ConnectionConfig configuration) {
        this.configuration = configuration;
    }

    public ConnectionConfig getConfiguration() {
        return configuration;
    }
}
