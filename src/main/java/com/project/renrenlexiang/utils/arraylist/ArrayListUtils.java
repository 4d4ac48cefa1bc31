/*
 * Static helpers that convert between String arrays, ArrayLists and delimiter-joined strings, plus
 * an in-place list reversal; string2List splits the text and then hands the pieces to arry2List.
 */
package com.project.renrenlexiang.utils.arraylist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 作用：ArrayList工具类
 */
public class ArrayListUtils<T> {
    /**
     * 倒序排列list
     *
     * @param list list
     */
    public final static void getReverseList(ArrayList<Object> list) {
        Collections.reverse(list);
    }

    /**
     * 数组转换集合
     */
    public static ArrayList<String> arry2List(String[] strs) {
        // Copies into a new ArrayList, so the result can grow, unlike the fixed-size view from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(strs));
    }

    /**
     * 集合变数组
     */
    public static String[] list2Array(ArrayList<String> list) {
        return list.toArray(new String[list.size()]);
    }

    /**
     * 集合变字符串
     */
    public static String list2String(ArrayList<String> list, String dotSpitch) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list gives an empty string; the delimiter goes only between items, e.g.
        // [a, b, c] with "," gives "a,b,c".
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + dotSpitch);
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 字符串转换集合
     */
    public static ArrayList<String> string2List(String str, String dot) {
        // String.split treats the delimiter as a regular expression, so "." or "|" need escaping,
        // and trailing empty pieces are dropped.
        String[] strs = str.split(dot);
        return arry2List(strs);
    }
}
