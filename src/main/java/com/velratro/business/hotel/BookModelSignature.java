/*
 * Converts BookModel objects to and from an encrypted string. encryptSign serializes to JSON,
 * omitting null fields, and then encrypts with the configured sign_aes_key. decryptSign reverses
 * this into any requested class. A decryption failure is logged and yields null, while an
 * encryption failure is logged and returns the unencrypted JSON.
 */
package com.velratro.business.hotel;

import com.velratro.business.hotel.model.BookModel;
import com.velratro.config.EnvironmentAddress;
import com.velratro.core.utils.AESUtil;
import com.velratro.core.utils.JsonMapper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BookModelSignature {
	private static Logger logger = LogManager.getLogger(BookModelSignature.class);
	private static JsonMapper json = JsonMapper.nonNullMapper();

	private static final String secretKey_key=EnvironmentAddress.getConfig("sign_aes_key");

	public static <T> T decryptSign(String sign, Class<T> clazz) {

		String content;
		try {
			content = AESUtil.AESDncode(sign, secretKey_key);
		} catch (Exception e) {
			logger.error("decryptSign fail", e);
			return null;
		}
		return json.fromJson(content, clazz);
	}

	public static String encryptSign(BookModel book) {
		String content= json.toJson(book);
		try {
			content = AESUtil.AESEncode(content, secretKey_key);
		} catch (Exception e) {
			logger.error("encryptSign fail", e);
		}
		return content;
	}
}
