/*
 * Spells a non-negative int as a list of Chinese numeral characters. It reads digits from the
 * highest place down and puts a place-unit word after each non-zero digit. VoicePlayer maps each
 * character it returns to a recorded clip.
 */
package com.sellatec.max.app.voice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ChineseNumbers {

    private static Map<Integer, String> digitWords = new HashMap<Integer, String>();

    static {
        digitWords.put(0, "零");
        digitWords.put(1, "一");
        digitWords.put(2, "二");
        digitWords.put(3, "三");
        digitWords.put(4, "四");
        digitWords.put(5, "五");
        digitWords.put(6, "六");
        digitWords.put(7, "七");
        digitWords.put(8, "八");
        digitWords.put(9, "九");
        digitWords.put(10, "十");
        digitWords.put(100, "百");
        digitWords.put(1000, "千");
        digitWords.put(10000, "万");
    }

    /**
     * 将整数转换为中文字符列表
     *
     * @param num 整数
     * @return 中文字符列表
     */
    public static List<String> toWords(int num) {
        if(num < 0) {
            throw new IllegalArgumentException("必须为正整数");
        }
        Stack<String> words = new Stack<String>();
        Stack<Integer> buffer = new Stack<Integer>();
        /* 将当前整数逆序保存到数字缓存中 */
        while(num > 0) {
            // Digits are pushed lowest first, so the stack later pops the highest digit first; for
            // 105 the pushes are 5, 0, 1.
            int value = num / 10;
            buffer.add(num % 10);
            num = value;
        }
        /* 依次弹出数字转为中文字符，追加到中文字符列表末尾 */
        while(!buffer.isEmpty()) {
            // The remaining stack size is the place of the digit being popped. For 105 this gives
            // 一 百, then 零 with no unit because the digit is zero, then 五.
            int degree = buffer.size() - 1;
            int value = buffer.pop();
            words.add(digitWords.get(value));
            if(degree > 0 && value > 0) {
                words.addAll(unitWords(degree));
            }
        }
        // Trailing zeros are dropped, so 120 ends 一 百 二 十 rather than with 零. An input of 0 pushes
        // nothing and returns an empty list.
        while(!words.isEmpty() && words.lastElement().equals("零")) {
            words.pop();
        }
        return words.subList(0, words.size());
    }

    /**
     * 将10的N次方数转换为单位字符列表
     *
     * @param degree 次方次数
     * @return 单位字符列表
     */
    private static List<String> unitWords(int degree) {
        List<String> words = new ArrayList<String>();
        // Places up to 10^4 map straight to 十, 百, 千 or 万. Places 10^5 to 10^7 become 十, 百 or 千
        // followed by 万, so a millions digit is followed by 百 万. Places of 10^8 and above throw.
        int unit = (int)Math.pow(10, degree);
        if(unit < 100000) {
            words.add(digitWords.get(unit));
        } else if(unit < 100000000) {
            words.add(digitWords.get(unit / 10000));
            words.add(digitWords.get(10000)); // 万
        } else {
            throw new IllegalArgumentException("不支持一亿以上的大数字");
        }
        return words;
    }
}
