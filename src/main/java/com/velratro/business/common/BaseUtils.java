/*
 * Stateless static helpers for certificate and company checks. The certificate type decides both
 * the validation language and the bilingual flag. The two name validators reject blank input with
 * an exception and otherwise test a regex. The company check looks the code up in a fixed list.
 */
package com.velratro.business.common;

import com.velratro.core.contant.AuvStatusContant;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <p> 基础工具类</p>
 */
public class BaseUtils {
	/**
	 * Any run of Chinese characters or dot separators, then any run of Latin letters or
	 * separators: "张三" and "张三Li" match, but "Li张三" does not.
	 */
	private static final String REGEX_CARD_NAME_CN = "^([\\u4e00-\\u9fa5]|·|\\.|•)*([a-zA-Z]|·|\\.|•)*$";
	/**
	 * Letters followed by one or more slash-letter groups: "ZHANG/SAN" matches, while "ZHANG" and
	 * "ZHANG/" do not.
	 */
	private static final String REGEX_CARD_NAME_EN = "^[a-zA-Z]+(/[a-zA-Z]+)+$";

	/**
	 * Compared against upper-cased input, so entries must stay upper case.
	 */
	private static String[] BK_NO = {"BKJT","BKZL"};

    /**
     * 根据证件类型获取证件验证语言
     *
     * @param certType
     * @return
     */
	public static String certTypeLanager(String certType) {
			// Only the TRAIN_IDS_TYPE_ERDAI type yields "cn"; null or any other type yields "en".
			if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(certType)) {
				return "cn";
			}
		return "en";
	}

    /**
     * 根据证件类型获取证件验证类型
     *
     * @param certType
     * @return
     */
	public static Boolean certBilingualism(String certType) {
            if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(certType)) {
                return false;
            }
		return true;
	}

    /**
     * 空验证 常用错误处理 并返回一个bool验证结果
     *
     * @param obj
     * @return
     * @throws Exception
     */
	public static Boolean validateCertNameCN(String obj) throws Exception {
		if (StringUtils.isBlank(obj)) {
			throw new Exception("中文名字为空");
		}
        return obj.matches(REGEX_CARD_NAME_CN);
	}

	public static Boolean validateCertNameEN(String obj) throws Exception {
		if (StringUtils.isBlank(obj)) {
			throw new Exception("英文名字为空");
		}
        return obj.matches(REGEX_CARD_NAME_EN);
	}

    /**
     * 验证公司编码是否在BK_NO列表中
     * @return
     */
    public static Boolean vaildateBKCompany(String comCode){
        List<String> bk = Arrays.asList(BK_NO);
        // comCode must be non-null because it is upper-cased first; "bkjt" therefore matches
        // "BKJT".
        if(bk.contains(comCode.toUpperCase())){
            return true;
        }
        return false;
    }

}
