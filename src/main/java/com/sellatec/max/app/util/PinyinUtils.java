/*
 * Turns Chinese text into a lowercase key of pinyin initials through pinyin4j. Each result is
 * cached by its input string in a static map that is never cleared, so each distinct string is
 * converted only once.
 */
package com.sellatec.max.app.util;

import java.util.HashMap;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
	private static Map<String, String> pinyinCache = new HashMap<String, String>();

	public static String toPinyin(String chinese) {
		if (!pinyinCache.containsKey(chinese)) {
			String pinyin = convertToPinyin(chinese);
			pinyinCache.put(chinese, pinyin);
		}
		return pinyinCache.get(chinese);
	}

	/**
	 * Characters above 128 become the first letter of their first toneless reading, or are dropped
	 * when pinyin4j has no reading; all other characters are kept as they are. The final
	 * replaceAll removes everything except letters, digits and underscore, so spaces and
	 * punctuation disappear.
	 */
	private static String convertToPinyin(String chinese) {
		StringBuffer pinyinName = new StringBuffer();
		char[] nameChar = chinese.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < nameChar.length; i++) {
			if (nameChar[i] > 128) {
				try {
					String[] array = PinyinHelper.toHanyuPinyinStringArray(
							nameChar[i], defaultFormat);
					if (array != null) {
						pinyinName.append(array[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pinyinName.append(nameChar[i]);
			}
		}
		return pinyinName.toString().replaceAll("\\W", "").trim();
	}
}
