/*
 * Checks CommandType's lookups: fromId maps wire ids to constants, valueOf works by name, and all
 * 66 constants sit in ordinal order, while an id with no constant must raise AssertionError.
 */
package com.zendeno.core.comm;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class CommandTypeTest {
    @Test
    public void findsByWireIdAndNameInOrdinalOrder() {
        assertSame(CommandType.HEAP_DUMP, CommandType.fromId(7));
        // Wire ids need not match ordinals: NOP has id 100, although ordinals stop at 65.
        assertSame(CommandType.NOP, CommandType.fromId(100));
        assertSame(CommandType.SET_RECORD_THREAD, CommandType.valueOf("SET_RECORD_THREAD"));
        CommandType[] values = CommandType.values();
        assertEquals(66, values.length);
        for (int i = 0; i < values.length; i++) {
            assertEquals(i, values[i].ordinal());
        }
    }

    @Test(expected = AssertionError.class)
    public void unknownIdThrows() {
        CommandType.fromId(5);
    }
}
