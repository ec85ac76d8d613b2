// Stand-in for CameraX's Logger (CameraX stand-in): the minimum level CameraX logs at.
package androidx.camera.core;

public final class Logger {

    public static int sMinLogLevel = 3;
}
