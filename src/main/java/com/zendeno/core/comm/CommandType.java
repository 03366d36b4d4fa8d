/*
 * Enum-style set of protocol commands built on the retrotranslator Enum_ base, so each constant
 * carries a name, an ordinal and a separate numeric command id. Constants are created in
 * declaration order, collected in VALUES and then registered with Enum_ by the static block;
 * values(), valueOf and fromId all read that set. fromId maps an id back to its constant by linear
 * search, and getCommandId gives the reverse mapping. Adding a command means a new constant with
 * the next ordinal, an unused id and an entry in VALUES.
 */
package com.zendeno.core.comm;

import net.sf.retrotranslator.runtime.java.lang.Enum_;

/**
 * Final with a private constructor, so the constants below are the only instances and comparing
 * them with == is enough.
 */
public final class CommandType extends Enum_<CommandType> {
    /**
     * Each constant passes a name string, an ordinal and its protocol id; valueOf resolves by the
     * string given here, not by the field name, and the ordinals run 0 to 65 in the same order as
     * VALUES.
     */
    public static final CommandType SET_CONNECTION_PARAMETERS =
                                new CommandType("SET_CONNECTION_PARAMETERS", 0,   1);
    public static final CommandType ID_SIZE =                   new CommandType("ID_SIZE", 1,                2);
    public static final CommandType HEAP_USAGE =                new CommandType("HEAP_USAGE", 2,             3);
    public static final CommandType TOTAL_HEAP_USAGE =          new CommandType("TOTAL_HEAP_USAGE", 3,       4);
    /**
     * Ids are not contiguous: after 4 comes 7 and then 9, so ids 5, 6 and 8 match no constant and
     * fromId throws for them.
     */
    public static final CommandType HEAP_DUMP =                 new CommandType("HEAP_DUMP", 4,              7);
    public static final CommandType EXPAND_INVOCATION_NODE =    new CommandType("EXPAND_INVOCATION_NODE", 5, 9);
    public static final CommandType EXPAND_HOTSPOT_NODE =       new CommandType("EXPAND_HOTSPOT_NODE", 6,    10);
    public static final CommandType THREAD_DESCRIPTIONS =       new CommandType("THREAD_DESCRIPTIONS", 7,    11);
    public static final CommandType HEAP_DUMP_DATA_CLASSES =    new CommandType("HEAP_DUMP_DATA_CLASSES", 8,                     12);
    public static final CommandType HEAP_DUMP_DATA_ALLOCATIONS =
                                new CommandType("HEAP_DUMP_DATA_ALLOCATIONS", 9,                    13);
    public static final CommandType HEAP_DUMP_DATA_SINGLE_HEAPITEM_REFERENCES =
                                new CommandType("HEAP_DUMP_DATA_SINGLE_HEAPITEM_REFERENCES", 10,    14);
    public static final CommandType HEAP_DUMP_DATA_SINGLE_HEAPITEM_DATA =
                                new CommandType("HEAP_DUMP_DATA_SINGLE_HEAPITEM_DATA", 11,          15);
    public static final CommandType HEAP_DUMP_DATA_CLASS_DATA = new CommandType("HEAP_DUMP_DATA_CLASS_DATA", 12,   16);
    public static final CommandType HEAP_DUMP_DATA_FIRST_HEAPITEM_DATA =
                                new CommandType("HEAP_DUMP_DATA_FIRST_HEAPITEM_DATA", 13,           18);
    public static final CommandType HEAP_DUMP_DATA_NEXT_HEAPITEM_DATA =
                                new CommandType("HEAP_DUMP_DATA_NEXT_HEAPITEM_DATA", 14,            19);
    public static final CommandType HEAP_DUMP_DATA_EXPAND_ALLOCATION_NODE =
                                new CommandType("HEAP_DUMP_DATA_EXPAND_ALLOCATION_NODE", 15,        20);
    public static final CommandType HEAP_DUMP_CREATE_DATASET =
                                new CommandType("HEAP_DUMP_CREATE_DATASET", 16,                     21);
    public static final CommandType TELEMETRY_DATA =            new CommandType("TELEMETRY_DATA", 17,         22);
    public static final CommandType DISCONNECT =                new CommandType("DISCONNECT", 18,             23);
    public static final CommandType ALLOCATION_UPDATE =         new CommandType("ALLOCATION_UPDATE", 19,      24);
    public static final CommandType EXPAND_ALLOCATION_NODE =    new CommandType("EXPAND_ALLOCATION_NODE", 20, 25);
    /**
     * Ids 26 to 29 are unassigned; the jump here is from 25 to 30.
     */
    public static final CommandType RUN_GC =                    new CommandType("RUN_GC", 21,                 30);
    public static final CommandType GET_LIBRARY_VERSION =       new CommandType("GET_LIBRARY_VERSION", 22,    31);
    public static final CommandType SAVE_SNAPSHOT =             new CommandType("SAVE_SNAPSHOT", 23,          32);
    public static final CommandType GET_LOAD_DATA =             new CommandType("GET_LOAD_DATA", 24,          33);
    public static final CommandType SET_VIEW_FILTER =           new CommandType("SET_VIEW_FILTER", 25,        34);
    public static final CommandType MONITOR_USAGE_HISTORY =     new CommandType("MONITOR_USAGE_HISTORY", 26,  35);
    public static final CommandType MONITOR_USAGE_CURRENT =     new CommandType("MONITOR_USAGE_CURRENT", 27,  36);
    public static final CommandType MONITOR_USAGE_STATS =       new CommandType("MONITOR_USAGE_STATS", 28,    37);
    public static final CommandType SET_RECORD_CPU =            new CommandType("SET_RECORD_CPU", 29,         38);
    public static final CommandType SET_FREEZE =                new CommandType("SET_FREEZE", 30,             39);
    /**
     * Id 40 is skipped here and id 43 after the next constant, so all ids stay unique but leave
     * gaps.
     */
    public static final CommandType INVOCATION_TREE_UPDATE =    new CommandType("INVOCATION_TREE_UPDATE", 31, 41);
    public static final CommandType HOTSPOT_TREE_UPDATE =       new CommandType("HOTSPOT_TREE_UPDATE", 32,    42);
    public static final CommandType GET_STATE =                 new CommandType("GET_STATE", 33,              44);
    public static final CommandType GET_PARAMETER_DATA =        new CommandType("GET_PARAMETER_DATA", 34,     45);
    public static final CommandType KILL =                      new CommandType("KILL", 35,                   46);
    public static final CommandType HEAP_DUMP_PATH_TO_ROOT =    new CommandType("HEAP_DUMP_PATH_TO_ROOT", 36, 47);
    public static final CommandType INTERRUPT =                 new CommandType("INTERRUPT", 37,              48);
    public static final CommandType SET_RECORD_ALLOC =          new CommandType("SET_RECORD_ALLOC", 38,       49);
    public static final CommandType METHOD_GRAPH =              new CommandType("METHOD_GRAPH", 39,           50);
    public static final CommandType ALLOCATION_HOTSPOT_UPDATE =
                                new CommandType("ALLOCATION_HOTSPOT_UPDATE", 40,                    51);
    public static final CommandType EXPAND_ALLOCATION_HOTSPOT_NODE =
                                new CommandType("EXPAND_ALLOCATION_HOTSPOT_NODE", 41,               52);
    public static final CommandType HEAP_DUMP_DATA_ALLOCATION_HOTSPOTS =
                                new CommandType("HEAP_DUMP_DATA_ALLOCATION_HOTSPOTS", 42,           53);
    public static final CommandType HEAP_DUMP_DATA_CUMUL_INCOMING_REFERENCES =
                                new CommandType("HEAP_DUMP_DATA_CUMUL_INCOMING_REFERENCES", 43,     54);
    public static final CommandType HEAP_DUMP_DATA_CUMUL_OUTGOING_REFERENCES =
                                new CommandType("HEAP_DUMP_DATA_CUMUL_OUTGOING_REFERENCES", 44,     55);
    public static final CommandType HEAP_DUMP_DATA_DEEP_SIZE_SET =
                                new CommandType("HEAP_DUMP_DATA_DEEP_SIZE_SET", 45,                 56);
    public static final CommandType ANNOTATION_HOTSPOT_UPDATE =
                                new CommandType("ANNOTATION_HOTSPOT_UPDATE", 46,                    57);
    public static final CommandType HEAP_DUMP_DATA_CHRONO =     new CommandType("HEAP_DUMP_DATA_CHRONO", 47,   58);
    public static final CommandType GET_VM_STATE =              new CommandType("GET_VM_STATE", 48,            59);
    public static final CommandType GET_CLASSES =               new CommandType("GET_CLASSES", 49,             60);
    public static final CommandType SET_RECORD_THREAD =         new CommandType("SET_RECORD_THREAD", 50,       61);
    public static final CommandType GET_INTERCEPTION_DESCRIPTIONS =
                                new CommandType("GET_INTERCEPTION_DESCRIPTIONS", 51,                 62);
    public static final CommandType HPROF_DUMP =                new CommandType("HPROF_DUMP", 52,              63);
    public static final CommandType SET_TRACE_RECORD =          new CommandType("SET_TRACE_RECORD", 53,        64);
    public static final CommandType GET_TRACES =                new CommandType("GET_TRACES", 54,              65);
    public static final CommandType ENABLE_TRIGGERS =           new CommandType("ENABLE_TRIGGERS", 55,         66);
    public static final CommandType ENABLE_TRIGGER_GROUPS =     new CommandType("ENABLE_TRIGGER_GROUPS", 56,   67);
    public static final CommandType HEAP_DUMP_DATA_HEAPITEM_PRIM_DATA =
                                new CommandType("HEAP_DUMP_DATA_HEAPITEM_PRIM_DATA", 57,                68);
    public static final CommandType HEAP_DUMP_DATA_BIGGEST_OBJECTS =
                                new CommandType("HEAP_DUMP_DATA_BIGGEST_OBJECTS", 58,                   69);
    public static final CommandType HEAP_DUMP_DATA_DOMINATED_SUCCESSORS =
                                new CommandType("HEAP_DUMP_DATA_DOMINATED_SUCCESSORS", 59,              70);
    public static final CommandType SET_RECORD_METHOD_STATISTICS =
                                new CommandType("SET_RECORD_METHOD_STATISTICS", 60,                     71);
    public static final CommandType GET_METHOD_STATISTICS =     new CommandType("GET_METHOD_STATISTICS", 61,   72);
    public static final CommandType SET_RECORD_MONITORS =       new CommandType("SET_RECORD_MONITORS", 62,     73);
    public static final CommandType THREAD_DUMP =               new CommandType("THREAD_DUMP", 63,             74);
    public static final CommandType GET_MONITOR_ID =            new CommandType("GET_MONITOR_ID", 64,          75);
    /**
     * NOP uses id 100, far above the rest, which stop at 75, while its ordinal 65 is still the
     * last in sequence.
     */
    public static final CommandType NOP =                       new CommandType("NOP", 65,                     100);

    /**
     * Single source for values() and, through the static block, for Enum_ name lookup; a constant
     * missing here is invisible to values(), valueOf and fromId even though its field exists.
     * Entries follow declaration order, so index i holds the constant with ordinal i.
     */
    private static final CommandType[] VALUES = {
            SET_CONNECTION_PARAMETERS, ID_SIZE, HEAP_USAGE, TOTAL_HEAP_USAGE,
            HEAP_DUMP, EXPAND_INVOCATION_NODE, EXPAND_HOTSPOT_NODE, THREAD_DESCRIPTIONS,
            HEAP_DUMP_DATA_CLASSES, HEAP_DUMP_DATA_ALLOCATIONS,
            HEAP_DUMP_DATA_SINGLE_HEAPITEM_REFERENCES, HEAP_DUMP_DATA_SINGLE_HEAPITEM_DATA,
            HEAP_DUMP_DATA_CLASS_DATA, HEAP_DUMP_DATA_FIRST_HEAPITEM_DATA,
            HEAP_DUMP_DATA_NEXT_HEAPITEM_DATA, HEAP_DUMP_DATA_EXPAND_ALLOCATION_NODE,
            HEAP_DUMP_CREATE_DATASET, TELEMETRY_DATA,
            DISCONNECT, ALLOCATION_UPDATE,
            EXPAND_ALLOCATION_NODE, RUN_GC,
            GET_LIBRARY_VERSION, SAVE_SNAPSHOT,
            GET_LOAD_DATA, SET_VIEW_FILTER,
            MONITOR_USAGE_HISTORY, MONITOR_USAGE_CURRENT,
            MONITOR_USAGE_STATS, SET_RECORD_CPU,
            SET_FREEZE, INVOCATION_TREE_UPDATE,
            HOTSPOT_TREE_UPDATE, GET_STATE,
            GET_PARAMETER_DATA, KILL,
            HEAP_DUMP_PATH_TO_ROOT, INTERRUPT,
            SET_RECORD_ALLOC, METHOD_GRAPH,
            ALLOCATION_HOTSPOT_UPDATE, EXPAND_ALLOCATION_HOTSPOT_NODE,
            HEAP_DUMP_DATA_ALLOCATION_HOTSPOTS, HEAP_DUMP_DATA_CUMUL_INCOMING_REFERENCES,
            HEAP_DUMP_DATA_CUMUL_OUTGOING_REFERENCES, HEAP_DUMP_DATA_DEEP_SIZE_SET,
            ANNOTATION_HOTSPOT_UPDATE, HEAP_DUMP_DATA_CHRONO,
            GET_VM_STATE, GET_CLASSES,
            SET_RECORD_THREAD, GET_INTERCEPTION_DESCRIPTIONS,
            HPROF_DUMP, SET_TRACE_RECORD,
            GET_TRACES, ENABLE_TRIGGERS,
            ENABLE_TRIGGER_GROUPS, HEAP_DUMP_DATA_HEAPITEM_PRIM_DATA,
            HEAP_DUMP_DATA_BIGGEST_OBJECTS, HEAP_DUMP_DATA_DOMINATED_SUCCESSORS,
            SET_RECORD_METHOD_STATISTICS, GET_METHOD_STATISTICS,
            SET_RECORD_MONITORS, THREAD_DUMP,
            GET_MONITOR_ID, NOP};

    // registers the constants with the retrotranslator enum runtime
    static {
        // This block must come after VALUES, since static initializers run in textual order and
        // values() would otherwise clone a null array.
        // Registers every constant so that Enum_.valueOf can resolve names for this class.
        Enum_.setEnumConstants(CommandType.class, CommandType.values());
    }





    /**
     * Protocol id, distinct from the ordinal: HEAP_DUMP has ordinal 4 but id 7. It is set once in
     * the constructor, and fromId relies on each value being unique because the first match in
     * VALUES order wins.
     */
    private int commandId;




    /**
     * Returns a fresh copy on every call, so a caller that writes into the array cannot reorder or
     * null out VALUES; the cost is one 66-element allocation per call, which fromId pays on every
     * lookup.
     */
    public static CommandType[] values() {
        return VALUES.clone();
    }

    /**
     * Resolves a constant by its declared name through the enum runtime.
     */
    public static CommandType valueOf(String name) {
        // Works only after the static block has registered the constants, which class
        // initialization completes before this static method can run from another class.
        return Enum_.valueOf(CommandType.class, name);
    }

    /**
     * Scans the constants in ordinal order and returns the first whose id equals the argument, for
     * example fromId(7) reaches HEAP_DUMP at index 4 and returns it; the search is linear, with at
     * most 66 comparisons.
     */
    public static CommandType fromId(int id) {
        CommandType[] allTypes = CommandType.values();

        for (int i = 0; i < allTypes.length; i++) {
            if (allTypes[i].getCommandId() == id) {
                return allTypes[i];
            }
        }

        // An unknown id, such as 5 or a negative number, ends here; the throw is explicit, so it
        // happens whether or not assertions are enabled, and as an Error it is not caught by catch
        // (Exception) handlers.
        throw new AssertionError("no command type with id " + id + " found");
    }



    /**
     * name and ordinal are required by Enum_, and commandId is the protocol id.
     */
    private CommandType(String name, int ordinal, int commandId) {
        // Runs during static initialization for each constant, before VALUES is assigned, so code
        // added to this constructor must not call values() or fromId.
        super(name, ordinal);
        this.commandId = commandId;
    }



    /**
     * Reverse of fromId: fromId(c.getCommandId()) returns c for every constant, since all 66 ids
     * are distinct.
     */
    public int getCommandId() {
        return commandId;
    }
}
