/*
 * Wraps one boolean as a serializable command, and its toString gives the bare text true or false.
 */
package com.zendeno.core.comm.command;

public class BooleanCommand implements Command {
    private boolean value;

    public BooleanCommand(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
