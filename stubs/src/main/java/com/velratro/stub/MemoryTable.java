// The stand-ins' own in-memory table and seed loader (stub-data.json); no module of the maker's.
package com.velratro.stub;

import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.beanutils.PropertyUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.PageInfo;
import com.velratro.common.page.Page;

public class MemoryTable<T> {
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	private static JsonNode seed;

	private final List<T> rows = new CopyOnWriteArrayList<>();
	private long nextId = 1;

	/** A table filled with the rows under section.key of stub-data.json. */
	public static <T> MemoryTable<T> seeded(String section, String key, Class<T> type) {
		MemoryTable<T> table = new MemoryTable<>();
		JsonNode node = seed().path(section).path(key);
		for (JsonNode row : node) {
			table.insert(MAPPER.convertValue(row, type));
		}
		return table;
	}

	/** The value under section.key of stub-data.json, as the given type, or null. */
	public static <V> V seedValue(String section, String key, Class<V> type) {
		JsonNode node = seed().path(section).path(key);
		return node.isMissingNode() ? null : MAPPER.convertValue(node, type);
	}

	private static synchronized JsonNode seed() {
		if (seed == null) {
			try (InputStream in = MemoryTable.class.getResourceAsStream("/stub-data.json")) {
				seed = in == null ? MAPPER.createObjectNode() : MAPPER.readTree(in);
			} catch (Exception e) {
				throw new IllegalStateException("stub-data.json unreadable", e);
			}
		}
		return seed;
	}

	/** Adds the row; a null Long id is given the next free one. */
	public synchronized T insert(T row) {
		Object id = read(row, "id");
		if (id instanceof Long) {
			nextId = Math.max(nextId, (Long) id + 1);
		} else if (id == null && hasLongId(row)) {
			write(row, "id", nextId++);
		}
		rows.add(row);
		return row;
	}

	public List<T> all() {
		return new ArrayList<>(rows);
	}

	public List<T> filter(Predicate<T> test) {
		return rows.stream().filter(test).collect(Collectors.toList());
	}

	public T first(Predicate<T> test) {
		return rows.stream().filter(test).findFirst().orElse(null);
	}

	public T byKey(String property, Object value) {
		return value == null ? null : first(r -> value.toString().equals(String.valueOf(read(r, property))));
	}

	/** The rows whose properties equal every non-null, non-primitive property of the example. */
	public List<T> findBy(T example) {
		List<String> set = new ArrayList<>();
		for (PropertyDescriptor d : PropertyUtils.getPropertyDescriptors(example)) {
			if (d.getReadMethod() != null && d.getWriteMethod() != null && !d.getPropertyType().isPrimitive()
					&& read(example, d.getName()) != null) {
				set.add(d.getName());
			}
		}
		return filter(r -> set.stream().allMatch(p -> Objects.equals(read(example, p), read(r, p))));
	}

	/** Copies the non-null properties of the change onto the row with the same key; false if none. */
	public boolean updateSelective(T change, String keyProperty) {
		T row = byKey(keyProperty, read(change, keyProperty));
		if (row == null) {
			return false;
		}
		copyNonNull(change, row);
		return true;
	}

	public boolean remove(Predicate<T> test) {
		return rows.removeIf(test);
	}

	public static void copyNonNull(Object from, Object to) {
		for (PropertyDescriptor d : PropertyUtils.getPropertyDescriptors(from)) {
			Object value = d.getReadMethod() == null ? null : read(from, d.getName());
			if (value != null && PropertyUtils.isWriteable(to, d.getName())) {
				write(to, d.getName(), value);
			}
		}
	}

	// Callers change what they get back, so the tables hand out copies.
	@SuppressWarnings("unchecked")
	public static <T> T copy(T row) {
		if (row == null) {
			return null;
		}
		try {
			T c = (T) row.getClass().getDeclaredConstructor().newInstance();
			MemoryTable.copyNonNull(row, c);
			return c;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static <T> List<T> copies(List<T> rows) {
		return rows.stream().map(MemoryTable::copy).collect(Collectors.toList());
	}

	public static <E> Page<E> page(Page<E> page, List<E> list) {
		int index = page.getIndex() < 1 ? 1 : page.getIndex();
		int size = page.getSize() < 1 ? 15 : page.getSize();
		page.setIndex(index);
		page.setSize(size);
		page.setTotal(list.size());
		page.setTotalPage((list.size() + size - 1) / size);
		page.setHasNext(index < page.getTotalPage());
		page.setItems(slice(list, index, size));
		return page;
	}

	public static <E> PageInfo<E> pageInfo(int pageNum, int pageSize, List<E> list) {
		Page<E> page = page(new Page<>(pageNum, pageSize), list);
		PageInfo<E> info = new PageInfo<>(page.getItems());
		info.setPageNum(page.getIndex());
		info.setPageSize(page.getSize());
		info.setTotal(page.getTotal());
		info.setPages(page.getTotalPage());
		info.setHasNextPage(page.isHasNext());
		return info;
	}

	private static <E> List<E> slice(List<E> list, int index, int size) {
		int from = Math.min((Math.max(index, 1) - 1) * size, list.size());
		return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
	}

	private static boolean hasLongId(Object row) {
		try {
			return PropertyUtils.getPropertyType(row, "id") == Long.class;
		} catch (Exception e) {
			return false;
		}
	}

	public static Object read(Object bean, String property) {
		try {
			return PropertyUtils.isReadable(bean, property) ? PropertyUtils.getProperty(bean, property) : null;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void write(Object bean, String property, Object value) {
		try {
			PropertyUtils.setProperty(bean, property, value);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
