/*
 * Runs the getprop command for the given name and returns the first line it prints, or null when
 * starting the process or reading fails with an IOException.
 */
package app.statusbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *
 * 系统相关的属性获取
 */
public class SystemPropertyUtils {
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // If nothing is printed, readLine returns null; callers in StatusBarUtils check with
            // TextUtils.isEmpty, which covers both null and an empty line.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }
}
