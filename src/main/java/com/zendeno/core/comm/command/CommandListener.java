/*
 * Callback that SocketConnectionImpl.send calls after each command is written and flushed.
 */
package com.zendeno.core.comm.command;

import com.zendeno.core.comm.CommandType;

public interface CommandListener {
    void commandSent(CommandType type, Command command);
}
