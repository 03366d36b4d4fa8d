/*
 * Builds snapshot and config files in a temporary folder, constructs a FileConnection on them and
 * checks the configuration and payloads it then reports. The tests expect all reading to be
 * finished by the time the constructor returns. They also expect the fallback argument to decide
 * where the configuration comes from: an existing fallback file first, else the snapshot's own,
 * else, for null, a config.xml under user.home.
 */
package com.zendeno.core.comm.connection;

import com.zendeno.core.comm.message.CommandMessage;
import com.zendeno.core.comm.payload.CommandPayload;
import com.zendeno.core.comm.payload.ConfigPayload;
import com.zendeno.core.config.ConnectionConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FileConnectionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Payload of a type other than ConfigPayload; it is static so that it serializes without
     * capturing the test instance, which is not serializable.
     */
    static class OtherPayload implements CommandPayload {
    }

    /**
     * Returns properties with only the given key set to true, and ConnectionConfig reads any
     * absent key as false.
     */
    private static Properties settings(String key) {
        Properties properties = new Properties();
        properties.setProperty(key, "true");
        return properties;
    }

    /**
     * Writes those properties as Properties XML, the format ConnectionConfig.load reads; mkdirs
     * lets the path contain directories that do not exist yet, as the home-directory test needs.
     */
    private File configFile(File file, String key) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            settings(key).storeToXML(out, null);
        }
        return file;
    }

    /**
     * Serializes the messages one after another into one ObjectOutputStream, the layout
     * readMessages consumes until EOFException; with no messages the file holds only the stream
     * header.
     */
    private File snapshot(CommandMessage... messages) throws IOException {
        File file = new File(folder.getRoot(), "snapshot.bin");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            for (CommandMessage message : messages) {
                out.writeObject(message);
            }
        }
        return file;
    }

    /**
     * With the fallback absent, the test expects the snapshot's CONFIGURATION message to set the
     * configuration and the LIVE_ONLY message to leave no payload behind.
     */
    @Test
    public void snapshotConfigurationIsAppliedAndLiveOnlySwallowed() throws IOException {
        ConfigPayload payload = new ConfigPayload(new ConnectionConfig("saved", settings("recordCpu")));
        File data = snapshot(new CommandMessage(CommandMessage.Type.CONFIGURATION, payload),
                new CommandMessage(CommandMessage.Type.LIVE_ONLY, payload));
        FileConnection connection = new FileConnection(data, new File(folder.getRoot(), "absent.xml"));
        assertEquals("saved", connection.getConfiguration().getName());
        assertTrue(connection.getConfiguration().isRecordCpu());
        assertNull(connection.getPayload(CommandMessage.Type.LIVE_ONLY));
    }

    /**
     * Points user.home at the temporary folder and restores it in finally, because the property is
     * shared with every later test in the JVM.
     */
    @Test
    public void nullFallbackReadsConfigInHomeDirectory() throws IOException {
        String home = System.getProperty("user.home");
        System.setProperty("user.home", folder.getRoot().getPath());
        try {
            configFile(new File(folder.getRoot(), ".zendeno5/config.xml"), "recordAllocations");
            // An empty snapshot with a null fallback, so the configuration is expected to come
            // from the config.xml written just above.
            FileConnection connection = new FileConnection(snapshot(), null);
            assertEquals("config.xml", connection.getConfiguration().getName());
            assertTrue(connection.getConfiguration().isRecordAllocations());
        } finally {
            System.setProperty("user.home", home);
        }
    }

    /**
     * A data file ending in .xml is expected to be read as a config file, which isConfigFile
     * decides by that suffix, so its own name and keys are expected.
     */
    @Test
    public void configFileGivesItsOwnConfiguration() throws IOException {
        File data = configFile(new File(folder.getRoot(), "profile.xml"), "recordCpu");
        FileConnection connection = new FileConnection(data, new File(folder.getRoot(), "absent.xml"));
        assertEquals("profile.xml", connection.getConfiguration().getName());
        assertTrue(connection.getConfiguration().isRecordCpu());
    }

    /**
     * A CONFIGURATION message whose payload is not a ConfigPayload is expected to be stored as is,
     * while the configuration still comes from the existing fallback file.
     */
    @Test
    public void otherConfigurationPayloadReachesBaseHandler() throws IOException {
        File fallback = configFile(new File(folder.getRoot(), "fallback.xml"), "recordCpu");
        File data = snapshot(new CommandMessage(CommandMessage.Type.CONFIGURATION, new OtherPayload()));
        FileConnection connection = new FileConnection(data, fallback);
        assertTrue(connection.getPayload(CommandMessage.Type.CONFIGURATION) instanceof OtherPayload);
        assertEquals("fallback.xml", connection.getConfiguration().getName());
    }

    /**
     * A data file that does not exist must make the constructor throw; FileInputStream raises
     * FileNotFoundException, which is a subclass of IOException.
     */
    @Test(expected = IOException.class)
    public void missingDataFileThrows() throws IOException {
        new FileConnection(new File(folder.getRoot(), "missing.bin"), null);
    }
}
