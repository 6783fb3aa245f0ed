// Stand-in for the maker's payment module (com.velratro.pay), which can't be had.
package com.velratro.pay.signature;

import java.beans.PropertyDescriptor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.beanutils.PropertyUtils;

public class PayDigestUtil {

	/**
	 * MD5 (upper-case hex) of "name=value&..." over req's non-null readable bean properties except
	 * paySign, sorted by name, followed by "&key=" + key.
	 */
	public static String getSign(Object req, String key) throws ReflectiveOperationException {
		Map<String, Object> fields = new TreeMap<>();
		for (PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(req)) {
			String name = pd.getName();
			if ("class".equals(name) || "paySign".equals(name) || pd.getReadMethod() == null) {
				continue;
			}
			Object value = PropertyUtils.getProperty(req, name);
			if (value != null) {
				fields.put(name, value);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : fields.entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		sb.append("key=").append(key);
		return md5Hex(sb.toString());
	}

	private static String md5Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return HexFormat.of().withUpperCase().formatHex(digest);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
