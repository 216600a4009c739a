/*
 * Formats a JSON string for display by scanning it character by character, breaking lines after
 * opening brackets and commas and before closing brackets, with one tab per nesting level;
 * null-tolerant collection emptiness and size helpers sit alongside.
 */
package com.dornelio.mimi.util;

import java.util.Collection;

/**
 * json格式化显示器
 */
public class JsonFormatUtils {

    /**
     * Returns number tab characters; zero or a negative count gives an empty string.
     */
    private static String indent(int number) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < number; i++) {
            result.append("\t");
        }
        return result.toString();
    }

    /**
     * 简单判断给定的集合是否为空，为 null 返回 true.
     *
     * @param collection 给定的集合
     * @return 给定的集合是否为空.
     */
    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String formatJson(String jsonStr) {
        int indent = 0;

        StringBuffer jsonForMatStr = new StringBuffer();
        for (int i = 0; i < jsonStr.length(); i++) {
            char current = jsonStr.charAt(i);
            // 换行后先补齐缩进
            if (indent > 0) {
                char cur = jsonForMatStr.charAt(jsonForMatStr.length() - 1);
                if ('\n' == cur) {
                    jsonForMatStr.append(indent(indent));
                }
            }
            switch (current) {
                case '{':
                case '[':
                    jsonForMatStr.append(current + "\n");
                    indent++;
                    break;
                case ',':
                    jsonForMatStr.append(current + "\n");
                    break;
                case '}':
                case ']':
                    // Example: {"a":1,"b":[2]} becomes the lines {, tab "a":1, tab "b":[, two tabs
                    // 2, tab ], and } in that order.
                    jsonForMatStr.append("\n");
                    indent--;
                    jsonForMatStr.append(indent(indent));
                    jsonForMatStr.append(current);
                    break;
                default:
                    jsonForMatStr.append(current);
            }
        }

        return jsonForMatStr.toString();
    }

    /**
     * 简单返回给定集合的长度，为 null 返回 0.
     *
     * @param collection 给定的集合
     * @return 给定集合的长度。
     */
    public static int getCollectionSize(Collection<?> collection) {

        return (collection == null ? 0 : collection.size());
    }
}
