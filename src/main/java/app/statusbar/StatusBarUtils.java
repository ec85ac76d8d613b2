/*
 * Sets status bar layout flags and, where possible, dark or light status bar icons on an
 * activity's window. setLightStatusBarByRom classifies the device as MIUI, Flyme or other from a
 * system property and Build.DISPLAY, then routes it. MIUI 7 and above and other devices go
 * straight to setLightStatusBarModern. Older MIUI and Flyme first get layout flags from
 * setLightStatusBarBasic and then a vendor window flag set by reflection, with the modern path as
 * the fallback when reflection throws.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * android23以上才能更改状态栏图标颜色。
 * 低版本小米、魅族通过系统非公开的接口设置深色状态栏图标，失败时改用原生方式。
 */
public class StatusBarUtils {
    /*
   基本模式：只设置布局标志，不改变状态栏图标颜色
    */
    public static void setLightStatusBarBasic(Activity activity, boolean drawStatusBarBackground, boolean translucent) {
        // Of the four flag combinations, drawStatusBarBackground true with translucent false
        // matches no branch and leaves the current visibility untouched; the other three replace
        // the whole visibility value.
        if (drawStatusBarBackground && translucent) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else if(!drawStatusBarBackground && !translucent){
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else if(!drawStatusBarBackground && translucent){
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /* 原生模式，图标颜色在api23以上才能修改
    drawStatusBarBackground、translucent：两者都为false，或只有translucent为true时，内容延伸到状态栏下
    darkStatusBarMode：true深色；false：浅色
    isFullscreen：true全屏，false非全屏
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setLightStatusBarModern(Activity activity, boolean drawStatusBarBackground, boolean translucent, boolean isFullscreen, boolean darkStatusBarMode) {
        // Any Exception thrown while changing the window is printed and swallowed, so callers,
        // including the fallbacks in setLightStatusBarByRom, get no error back.
        try {
            if (isFullscreen) {
                Window window = activity.getWindow();
                // Compared with 23 below because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for
                // dark icons, exists only from that API level.
                int android6Version = Build.VERSION.SDK_INT;
                if (drawStatusBarBackground && translucent) {
                    if (darkStatusBarMode) {
                        //状态栏图标深色
                        if (android6Version >= 23) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        } else {
                            // Below API 23 dark icons cannot be requested this way, so only the
                            // layout flag is set and the icon colour is not changed.
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else {
                        //状态栏图标白色
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }

                } else if (!drawStatusBarBackground && !translucent) {
                    if (darkStatusBarMode) {
                        if (android6Version >= 23) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    } else {
                        if (android6Version >= 23) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                } else if (drawStatusBarBackground || !translucent) {
                } else {
                    // Reached only when drawStatusBarBackground is false and translucent is true;
                    // the true/false combination lands in the empty branch above and changes
                    // nothing.
                    if (darkStatusBarMode) {
                        if (android6Version >= 23) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    } else {
                        if (android6Version >= 23) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }
                }
            } else {
                // Not fullscreen: the whole visibility value is replaced, so any layout flags set
                // earlier are cleared and only the icon choice remains.
                View decorView = activity.getWindow().getDecorView();
                // Dark icons need both darkStatusBarMode and API 23; every other case writes 0,
                // which gives light icons.
                if (darkStatusBarMode && Build.VERSION.SDK_INT >= 23) {
                    //深色
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }  else {
                    //白色
                    decorView.setSystemUiVisibility(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    drawStatusBarBackground、translucent：同 setLightStatusBarModern
   isFullscreen：true全屏，false非全屏
     deepStatusBarMode：true深色，false浅色
     */
    public static void setLightStatusBarByRom(Activity activity, boolean drawStatusBarBackground, boolean translucent, boolean isFullscreen, boolean deepStatusBarMode){
        // Stays at 3, the standard path, unless one of the checks below matches.
        int rom = 3;//0:小米 1:魅族 3:原生
        // 小米判断
        String miuiVersion = SystemPropertyUtils.getSystemProperty("ro.miui.ui.version.code");
        boolean isMiui = false;
        // A missing or non-numeric version code means not MIUI; for example "10" parses to 10,
        // which is at least 4, so the device counts as MIUI.
        if (!TextUtils.isEmpty(miuiVersion)) {
            try {
                int  miui = Integer.parseInt(miuiVersion);
                if(miui>=4){
                    isMiui = true;
                }
            } catch (Exception e) {
                isMiui = false;
            }
        }
        if(isMiui){
            rom = 0;
        }else {
            //魅族判断
            String buildDisplay  = Build.DISPLAY;
            boolean isMeizu  = false;
            // Flyme is recognized only if Build.DISPLAY mentions it and some space-separated token
            // looks like a version starting with 4 to 9.
            if (!TextUtils.isEmpty(buildDisplay) && buildDisplay.contains("Flyme")){
                // 按空格拆分，查找4到9开头的版本号
                String[] versionParts =   buildDisplay.split(" ");
                for(String part : versionParts){
                    // "^[4-9]\.(\d+\.)+\S*" - 正则表达式
                    // ^ - 字符串开始
                    // [4-9] - 用于起始字符是4到9中的一个
                    // \. - 用于起始字符后面是“.”
                    // (\d+\.)+是为了匹配多层点分号
                    // \S* - 零个或多个非空白字符
                    if(part.matches("^[4-9]\\.(\\d+\\.)+\\S*")){
                        isMeizu = true;
                        break;
                    }
                }
            }
            if(isMeizu){
                rom = 1;
            }else {
                rom = 3;
            }
        }

        switch (rom) {
            case 0:
                // The property is read and parsed again; an empty or unparsable value counts as 0,
                // and anything below 7 takes the reflection path while 7 and above use the
                // standard flag.
                String miuiVersion2 = SystemPropertyUtils.getSystemProperty("ro.miui.ui.version.code");
                int miui = 0;
                if (!TextUtils.isEmpty(miuiVersion2)) {
                    try {
                        miui = Integer.parseInt(miuiVersion2);
                    } catch (Exception e) {
                        miui = 0;
                    }
                }
                if(miui>=7){
                    setLightStatusBarModern(activity,drawStatusBarBackground,translucent,isFullscreen,deepStatusBarMode);
                }else {
                    setLightStatusBarBasic(activity, drawStatusBarBackground, translucent);
                    // 低版本 MIUI 通过非公开的 Extra Flag 设置深色状态栏图标
                    Class<? extends Window> clazz = activity.getWindow().getClass();
                    try {
                        Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        // The field is static, so the object passed to getInt is ignored; a
                        // missing class, field or method throws into the catch below.
                        int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                        Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                        // The flag is always the second argument; deepStatusBarMode only decides
                        // whether the first argument is the flag or 0.
                        setExtraFlags.invoke(activity.getWindow(), deepStatusBarMode ? darkModeFlag : 0, darkModeFlag);
                    }catch (Exception e) {
                        setLightStatusBarModern(activity,drawStatusBarBackground,translucent,isFullscreen,deepStatusBarMode);
                    }
                }
                break;
            case 1:
                setLightStatusBarBasic(activity, drawStatusBarBackground, translucent);
                try {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    // getDeclaredField plus setAccessible reach fields that are not public; either
                    // lookup failing on a build without them lands in the fallback.
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int value = darkFlag.getInt(null);
                    int flags = meizuFlags.getInt(lp);
                    // Only the vendor bit changes: with flags 0b0101 and value 0b1000, dark gives
                    // 0b1101 and light gives 0b0101, other bits kept.
                    if (deepStatusBarMode) {
                        flags |= value;
                    } else {
                        flags &= ~value;
                    }
                    meizuFlags.setInt(lp, flags);
                    // Editing the LayoutParams object returned by getAttributes has no effect on
                    // the window until it is passed back here.
                    activity.getWindow().setAttributes(lp);
                } catch (Exception e) {
                    setLightStatusBarModern(activity,drawStatusBarBackground,translucent,isFullscreen,deepStatusBarMode);
                }

                break;
            case 3: //原生api 模式操作
                setLightStatusBarModern(activity,drawStatusBarBackground,translucent,isFullscreen,deepStatusBarMode);
                break;
        }
    }

}
