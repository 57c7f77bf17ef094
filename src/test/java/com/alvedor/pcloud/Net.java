package com.alvedor.pcloud;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import org.junit.rules.ExternalResource;

import java.time.Duration;

import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in for a test class, and waiting until the app's requests have answered.
 */
public class Net extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
        System.setProperty("pcloud.domain", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("pcloud.domain");
    }

    /** Runs the main looper until no request is running and nothing is due. */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
