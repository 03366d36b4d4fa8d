/*
 * Receives each CommandMessage a connection reads, and BaseConnection keeps the latest one per
 * type.
 */
package com.zendeno.core.comm.message;

public interface ConnectionHandler {
    void handleCommand(CommandMessage commandMessage);
}
