/*
 * Opens online service from the service center page and checks its WebView. When the channel
 * server answers normally, it loads the service page under the server's base URL with JavaScript
 * on and mixed content refused. When the channel answers with status 500 or a null result, the
 * screen shows a failure toast and loads nothing. The channel status is set on the server that
 * useStandIn returns, so it is reset after every test.
 */
package com.lorsalin.constellation.ui.server_center;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.server_center.view.CustomerServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void onlineServiceLoadsTheChannelServersPageInTheWebView() throws Exception {
        String url = AppDriver.useStandIn().url();
        AppDriver.loggedIn(AppDriver.newPhone());
        Activity service = AppDriver.fromMain(R.id.center_click, R.id.kefu_click);
        assertTrue(service instanceof CustomerServiceActivity);
        WebView web = service.findViewById(R.id.face_web);
        // The page loads only after the address reply, so the URL is awaited before being
        // compared.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals(url + "service", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void anErrorStatusShowsServiceAddressFailureAndLoadsNothing() throws Exception {
        failsAndLoadsNothing(500);
    }

    @Test
    public void aNullResultShowsServiceAddressFailureAndLoadsNothing() throws Exception {
        failsAndLoadsNothing(200);
    }

    /** The channel server answers the service address with the status; the screen says so and loads no page. */
    private static void failsAndLoadsNothing(int status) throws Exception {
        StandInServer server = AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        server.setChannelStatus(status);
        Activity service = AppDriver.fromMain(R.id.center_click, R.id.kefu_click);
        assertTrue(AppDriver.toastShown("获取客服地址失败"));
        assertNull(shadowOf((WebView) service.findViewById(R.id.face_web)).getLastLoadedUrl());
    }

    @After
    public void channelUp() throws Exception {
        // A null status restores the normal channel answer; without it, a failing status set by
        // one test would reach the next.
        AppDriver.useStandIn().setChannelStatus(null);
    }
}
