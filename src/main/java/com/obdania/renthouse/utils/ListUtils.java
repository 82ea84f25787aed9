package com.obdania.renthouse.utils;

import java.util.List;

/**
 * 列表工具。
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * Joins the items with the separator: ["a","b"] and "," give "a,b". A null or empty list gives "".
     */
    public static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
