// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

/** Jackson wrapper: no checked exceptions; unknown JSON properties are ignored. Thread-safe. */
public class JsonMapper {

	private static final Logger logger = LogManager.getLogger(JsonMapper.class);

	private final ObjectMapper mapper;

	private JsonMapper(JsonInclude.Include include) {
		mapper = new ObjectMapper();
		mapper.setSerializationInclusion(include);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	/** A mapper whose output leaves out null properties. */
	public static JsonMapper nonNullMapper() {
		return new JsonMapper(JsonInclude.Include.NON_NULL);
	}

	/** JSON text of object ("null" for null), or null if it cannot be serialised. */
	public String toJson(Object object) {
		try {
			return mapper.writeValueAsString(object);
		} catch (JsonProcessingException e) {
			logger.warn("toJson fail: {}", object, e);
			return null;
		}
	}

	/** The object read from json; null for null, blank or malformed text. */
	public <T> T fromJson(String json, Class<T> cls) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, cls);
		} catch (JsonProcessingException e) {
			logger.warn("fromJson fail: {}", json, e);
			return null;
		}
	}

	/** As fromJson(String, Class), for a generic type such as one from contructCollectionType. */
	public <T> T fromJson(String json, JavaType type) {
		if (StringUtils.isBlank(json)) {
			return null;
		}
		try {
			return mapper.readValue(json, type);
		} catch (JsonProcessingException e) {
			logger.warn("fromJson fail: {}", json, e);
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	public JavaType contructCollectionType(Class<? extends Collection> collectionClass, Class<?> elementClass) {
		return mapper.getTypeFactory().constructCollectionType(collectionClass, elementClass);
	}
}
