/*
 * String helpers for splitting text on delimiter characters, finding where one string first occurs
 * in another, tinting that occurrence with a colour span, and joining values with a one-character
 * separator. colorStr depends on getIndexStr for the start of the span.
 */
package com.cq1080.newsapp.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.cq1080.newsapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StringUtil {

    /******分隔字符串 **********************************************************************************/
    public static ArrayList<String> splitStr(String source, String token) {
        ArrayList<String> list = new ArrayList<String>();
        if (source != null && token != null) {
            StringTokenizer st = new StringTokenizer(source, token);
            while (st.hasMoreTokens()) {
                list.add(st.nextToken());
            }

        }
        return list;
    }

    public static SpannableStringBuilder colorStr(Context mContext, String font, String text) {
        // Not finding the substring gives -1, setSpan then throws, the catch logs it, and the text
        // comes back unstyled. For "ab" in "xxab", the span covers 2 to 4.
        int start = getIndexStr(font, text);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //设置文字的前景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c_CB1400));
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        try {
            style.setSpan(foregroundColorSpan, start, start + font.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return style;
    }

    /**
     * 返回查询字串在母串中的首索引
     *
     * @param strchar, strText
     * @return
     */
    public static int getIndexStr(String strchar, String strText) {
        // Writes the library indexOf result to standard output; the loop below computes the value
        // that is returned.
        System.out.println(strText.indexOf(strchar));
        char[] str = strText.toCharArray();
        char[] ch = strchar.toCharArray();
        boolean flag = false;
        int k = 0;
        for (int i = 0; i < str.length; i++) {
            // 判断找到等于第一个字符串首字母的位置
            if (ch[0] == str[i]) {
                int temp = i;
                flag = true;
                for (int j = 0; j < ch.length; j++, temp++) {
                    if (temp >= str.length || ch[j] != str[temp]) {
                        flag = false;
                        break;
                    }
                }
                // 如果有在此循环中找到一个相同字符串的话，将开始的位置赋值给k，退出大循环
                if (flag) {
                    k = i;
                }
            }
            // 如果找到的话，此时就是第一个连续字符，不继续查找。
            if (flag) {
                break;
            }
        }
        // 如果找到相同字符串
        if (flag) {
            return k;
        } else {
            return -1;
        }
    }

    public static String ListToString(List list, char spase) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i) + "" + spase);
        }

        // Each element is followed by the separator, then the trailing one is cut: [1, 2] with ','
        // builds "1,2," and returns "1,2".
        return list.isEmpty() ? "" : sb.substring(0, sb.length() - 1);
    }

    /**
     * 拼字符串
     */
    public static String addStr(StringBuilder stringBuilder, String str, char spase) {
        // The caller's builder keeps the trailing separator for the next call; only the returned
        // copy drops it. Two calls with "a" then "b" leave "a,b," in the builder and return "a,b".
        stringBuilder.append(str + spase);
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }
}
