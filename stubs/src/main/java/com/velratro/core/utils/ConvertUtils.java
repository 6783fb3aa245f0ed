// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

public class ConvertUtils {

	/**
	 * The value of the bean property propertyName of each element, in order and unconverted; the
	 * element type T is the caller's claim and is not checked.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> extractElementPropertyToList(Collection<?> elements, String propertyName) {
		List<T> list = new ArrayList<>();
		if (elements == null) {
			return list;
		}
		for (Object element : elements) {
			try {
				list.add((T) PropertyUtils.getProperty(element, propertyName));
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("cannot read property " + propertyName + " of " + element, e);
			}
		}
		return list;
	}
}
