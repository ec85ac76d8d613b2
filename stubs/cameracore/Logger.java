// Stand-in for CameraX's Logger (CameraX stand-in): the minimum level CameraX logs at.
package cameracore;

public final class Logger {

    public static int minLogLevel = 3;
}
