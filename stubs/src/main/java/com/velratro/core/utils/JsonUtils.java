// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtils {

	private static final Logger logger = LogManager.getLogger(JsonUtils.class);

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/** JSON text of data; throws IllegalArgumentException if it cannot be serialised. */
	public static String objectToJson(Object data) {
		try {
			return MAPPER.writeValueAsString(data);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException("cannot write JSON", e);
		}
	}

	/** The object read from json; throws IllegalArgumentException on malformed text. */
	public static <T> T jsonToPojo(String json, Class<T> beanType) {
		try {
			return MAPPER.readValue(json, beanType);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException("cannot read JSON as " + beanType.getName(), e);
		}
	}

	/** The list read from a JSON array; null for blank or malformed text. */
	public static <T> List<T> jsonToList(String json, Class<T> beanType) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		JavaType type = MAPPER.getTypeFactory().constructCollectionType(List.class, beanType);
		try {
			return MAPPER.readValue(json, type);
		} catch (JsonProcessingException e) {
			logger.warn("jsonToList fail: {}", json, e);
			return null;
		}
	}
}
