package com.zendeno.core.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * Recording settings of a connection, kept as properties. A config file is a Java Properties XML
 * file with the keys recordCpu and recordAllocations; an absent key means false.
 */
public class ConnectionConfig implements Serializable {
    private String name;
    private Properties properties;

    public ConnectionConfig(String name, Properties properties) {
        this.name = name;
        // A null properties object becomes an empty one, so every setting reads false.
        this.properties = (properties == null) ? new Properties() : properties;
    }

    /**
     * The name is the config file's name, or null for a configuration that no file holds.
     */
    public String getName() {
        return name;
    }

    public boolean isRecordCpu() {
        // Only "true", in any case, counts as true. "yes" or "1" read as false.
        return Boolean.parseBoolean(properties.getProperty("recordCpu"));
    }

    public boolean isRecordAllocations() {
        return Boolean.parseBoolean(properties.getProperty("recordAllocations"));
    }

    public static ConnectionConfig load(File file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            // A file that is not Properties XML throws InvalidPropertiesFormatException, and the
            // try still closes the stream.
            properties.loadFromXML(in);
        }
        // The name is the file's name only: "/a/b/config.xml" gives "config.xml".
        return new ConnectionConfig(file.getName(), properties);
    }
}
