/*
 * Extracts a file's extension from a path string.
 */
package com.privavel.qxehome.app.utils;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件扩展名（不含点），如 /sdcard/a.jpg -> jpg；没有时为 ""
     */
    public static String getFileFormat(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            return "";
        }
        int point = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf('/');
        // A dot before the last slash belongs to a directory, so a.b/c gives ""; a trailing dot
        // also gives "" through substring.
        if (point < 0 || point < slash) {
            return "";
        }
        return fileName.substring(point + 1);
    }
}
