/*
 * Boots the app under Robolectric with native graphics, starts the local Server and launches
 * MainActivity. It then waits for the home screen to stop refreshing and lays the window out at a
 * fixed 1080x1920. Finally it prints each visible non-empty text in view-tree order and renders
 * the same tree to a PNG.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeto.classify.MainActivity;
import com.valmeto.classify.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

/**
 * The app's start under Robolectric: `mvn -B -q test -Dtest=StartApp`. The normal run does not
 * pick it up (its name does not end in Test). It opens the launcher screen, prints the texts it
 * shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Application started: " + MyApplication.instance.getClass().getName());
        System.out.println("API server stand-in: " + Server.start().baseUrl);
        // setup drives the activity through create, start, resume and visible, so the home
        // fragment has already started its requests before the wait below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's two requests answer on background threads.
        for (long end = SystemClock.uptimeMillis() + 5000; activity.homeFragment.binding != null
                && activity.homeFragment.binding.refreshLayout.mRefreshing && SystemClock.uptimeMillis() < end; ) {
            // Sleeping gives the background threads time to answer. Idling the main looper then
            // runs the callbacks they posted, so the refreshing flag can clear. The loop also
            // stops when the binding is gone or 5000 ms pass, so a request that never answers only
            // delays the test.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs fix the size at 1080x1920 regardless of the emulated display, so the
        // layout matches the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Under NATIVE graphics mode this software draw produces real pixels in the ARGB_8888
        // bitmap.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored. try-with-resources closes the
            // stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE is skipped together with its whole
     * subtree, even if a child is itself VISIBLE, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
