/*
 * Empties the app's internal cache directory but keeps the directory itself. Also deletes every
 * database that the context lists, one by one by name.
 */
package com.privavel.qxehome.app.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * 本应用数据清除管理
 */
public class DataCleanManager {

    /**
     * 清除本应用内部缓存 (/data/data/包名/cache)
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除本应用所有数据库 (/data/data/包名/databases)
     */
    public static void cleanDatabases(Context context) {
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    /**
     * 删除目录下的文件和子目录，保留目录本身
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error or when access is lost; that case is treated the
        // same as an empty directory.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // Subdirectories are emptied first, because File.delete removes a directory only
                // when it has no entries left.
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
