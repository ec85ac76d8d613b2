// Stand-in for blankj AndroidUtilCode's FileUtils (AAR not served here): deleteDir.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    /** Deletes a directory with everything in it; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() ? !file.delete() : !deleteDir(file)) return false;
            }
        }
        return dir.delete();
    }
}
