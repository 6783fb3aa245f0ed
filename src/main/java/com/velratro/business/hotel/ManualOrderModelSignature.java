/*
 * Converts ManualOrderModel objects to and from an encrypted string. encryptSign serializes to
 * JSON without null fields, then encrypts with the sign_aes_key setting, the same setting
 * BookModelSignature reads. decryptSign reverses this into any requested class. A failed
 * decryption is logged and returns null. A failed encryption is logged and returns the plain JSON
 * instead.
 */
package com.velratro.business.hotel;

import com.velratro.business.hotel.order.model.ManualOrderModel;
import com.velratro.config.EnvironmentAddress;
import com.velratro.core.utils.AESUtil;
import com.velratro.core.utils.JsonMapper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ManualOrderModelSignature {
    private static Logger logger = LogManager.getLogger(ManualOrderModelSignature.class);
    private static JsonMapper json = JsonMapper.nonNullMapper();

    private static final String secretKey_key=EnvironmentAddress.getConfig("sign_aes_key");

    public static <T> T decryptSign(String sign, Class<T> clazz) {
        String content;
        try {
            content = AESUtil.AESDncode(sign, secretKey_key);
        } catch (Exception e) {
            logger.error("ManualOrderModel decryptSign fail", e);
            return null;
        }
        return json.fromJson(content, clazz);
    }

    public static String encryptSign(ManualOrderModel model) {
        String content = json.toJson(model);
        try {
            content = AESUtil.AESEncode(content, secretKey_key);
        } catch (Exception e) {
            logger.error("ManualOrderModel encryptSign fail", e);
        }
        return content;
    }
}
