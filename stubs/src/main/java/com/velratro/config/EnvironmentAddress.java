// Stand-in for the maker's environment configuration module (com.velratro.config), which can't be had.
package com.velratro.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Settings from /velratro.properties on the classpath, read once; a missing file gives null values. */
public class EnvironmentAddress {

	private static final Properties PROPERTIES = load();

	public static String getConfig(String key) {
		return PROPERTIES.getProperty(key);
	}

	private static Properties load() {
		Properties properties = new Properties();
		try (InputStream in = EnvironmentAddress.class.getResourceAsStream("/velratro.properties")) {
			if (in != null) {
				try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					properties.load(reader);
				}
			}
		} catch (IOException e) {
			// Unreadable file: every key stays null, as for a missing one.
		}
		return properties;
	}
}
