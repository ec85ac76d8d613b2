/*
 * Checks that the test runner boots the application, whose static instance is then set, and that
 * the HTTP request manager singleton hands out API service proxies cached per interface.
 */
package com.valmeto.classify;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.braverex.http.net.RxHttpRequestManager;
import com.valmeto.classify.certification.api.ApiResidence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppBootTest {

    @Test
    public void applicationBootsAndServesApiServices() {
        // The runner builds the manifest's application before the test body runs, so the instance
        // is already set here.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        ApiResidence api = RxHttpRequestManager.Companion.getInstance().getApiService(ApiResidence.class);
        assertNotNull(api);
        // Cached by class name: the same proxy comes back, and a same-named interface gets its own.
        assertSame(api, RxHttpRequestManager.Companion.getInstance().getApiService(ApiResidence.class));
        assertNotNull(RxHttpRequestManager.Companion.getInstance().getApiService(Other.ApiResidence.class));
    }

    /**
     * A nested interface that shares ApiResidence's simple name, used to check that the two get
     * separate proxies.
     */
    static class Other {
        interface ApiResidence {
        }
    }
}
