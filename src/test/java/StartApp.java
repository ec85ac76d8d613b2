import com.valmeto.classify.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * The app's start under Robolectric: `mvn -B -q test -Dtest=StartApp`. The normal run does not
 * pick it up (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Application started: " + MyApplication.instance.getClass().getName());
        System.out.println("API server stand-in: " + Server.start().baseUrl);
    }
}
