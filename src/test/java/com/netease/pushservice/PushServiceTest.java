/*
 * Tests the push client under Robolectric against a LocalPushServer made fresh for each test.
 * setUp stores the domain in the push preferences. startAndRegister carries out by hand the start,
 * bind and register steps Android would otherwise perform. tearDown destroys any built service and
 * closes the server. The await helper polls the main looper until a check yields a usable value.
 * The tests check the register answer and what the server received, that a broadcast sent through
 * another package's context reaches no event handler, and that a message the server delivers comes
 * back as a broadcast for the domain's receiver.
 */
package com.netease.pushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.netease.pushservice.a.EventType;
import com.netease.pushservice.a.PushEvent;
import com.netease.pushservice.core.NetEasePushMessageService_V1;
import com.netease.pushservice.core.ServiceManager;
import com.netease.pushservice.server.LocalPushServer;
import com.netease.pushservice.util.PushConfig;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    /**
     * Serves as the preferences value, the register domain, the base of the receiver action
     * (DOMAIN + "_G7") and the base of the expected topics (DOMAIN + "/registerack", DOMAIN +
     * "/broadcast").
     */
    private static final String DOMAIN = "com.netease.meixue";

    private LocalPushServer server;
    private Application app;
    private NetEasePushMessageService_V1 service;

    @Before
    public void setUp() throws Exception {
        server = new LocalPushServer();
        app = RuntimeEnvironment.getApplication();
        // what the app's NETEASE_DOMAIN meta-data gives (the manifest names the same domain)
        app.getSharedPreferences(PushConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString("NETEASE_DOMAIN", DOMAIN).commit();
    }

    @After
    public void tearDown() {
        // JUnit builds a new instance for each test, so service is still null here when the test
        // never called startAndRegister, as in serviceEventFromAnotherAppIsNotHeard.
        if (service != null) service.onDestroy();
        server.close();
    }

    /**
     * Polls up to 500 times, 20 ms apart (about ten seconds), idling the main looper before each
     * check. It returns the first result that is neither null nor Boolean.FALSE, so one helper
     * serves checks that yield an object and checks that yield a flag. Example: () -> bound[0]
     * gives FALSE until the bind handler runs, then TRUE, which is returned.
     */
    private static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the service as ServiceManager asks Android to, lets it connect and bind, then registers. */
    private PushEvent startAndRegister() throws Exception {
        final ServiceManager manager = ServiceManager.getInstance();
        manager.init(server.getHost(), server.getPort(), app);
        // One-element arrays give the lambdas a slot they can write to, because locals a lambda
        // captures must be effectively final.
        final boolean[] bound = new boolean[1];
        manager.addEventHandler(app, EventType.SERVICE_BIND, e -> bound[0] = true);
        manager.startService(app);

        // Robolectric records a startService call instead of running the service.
        // getNextStartedService hands back that intent, or null until the manager has asked, which
        // keeps await polling.
        Intent start = await(() -> shadowOf(app).getNextStartedService());
        assertEquals("netease.pomelo.push.dl.new.messageservice_V1", start.getAction());
        // The recorded intent goes to a service that Robolectric builds and takes through onCreate
        // and onStartCommand, with flags 0 and start id 1.
        service = Robolectric.buildService(NetEasePushMessageService_V1.class, start)
                .create().startCommand(0, 1).get();
        // The app's later bindService calls for this component are answered with the binder onBind
        // returns, so the bind can complete and the SERVICE_BIND handler can set bound.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NetEasePushMessageService_V1.class), service.onBind(start));
        await(() -> bound[0]);

        final PushEvent[] answer = new PushEvent[1];
        // The callback stores the register answer; await returns it once it is set.
        manager.register(app, DOMAIN, "appKey", "secret", null, e -> answer[0] = e);
        return await(() -> answer[0]);
    }

    @Test
    public void serviceConnectsAndRegisters() throws Exception {
        PushEvent answer = startAndRegister();

        assertEquals(DOMAIN + "/registerack", answer.getTopic());
        assertEquals(200, new JSONObject(answer.getMessage()).getInt("code"));
        // Exactly one client is counted for the domain. The first two messages the server received
        // start with "connect" and then "verify", in that order.
        assertEquals(1, server.clientsOf(DOMAIN));
        assertTrue(server.getReceived().get(0).startsWith("connect "));
        assertTrue(server.getReceived().get(1).startsWith("verify "));
    }

    @Test
    public void serviceEventFromAnotherAppIsNotHeard() throws Exception {
        ServiceManager manager = ServiceManager.getInstance();
        final boolean[] heard = new boolean[1];
        manager.addEventHandler(app, EventType.SERVICE_CONNECT, e -> heard[0] = true);
        // Installing another package lets createPackageContext return a context for it, and the
        // broadcast below is sent through that context.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);

        // The intent carries the SERVICE_CONNECT topic. The test expects the handler added above
        // not to run, because the sender is another package.
        app.createPackageContext(other.packageName, 0).sendBroadcast(
                new Intent("com.netease.pushservice.core.NetEasePushMessageService_V_G7")
                        .putExtra("topic", EventType.SERVICE_CONNECT.toString()));
        // Idling delivers the broadcast before heard is read. Without it the assertion would pass
        // whether or not the handler filters by sender.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(heard[0]);
    }

    @Test
    public void messageSentToServerReachesTheDomainsReceiver() throws Exception {
        final Intent[] got = new Intent[1];
        // The receiver is registered before startAndRegister, so a broadcast for the domain's
        // action cannot arrive before anyone listens.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent;
            }
        }, new IntentFilter(DOMAIN + "_G7"));
        startAndRegister();

        // deliver is expected to report one client of the domain reached.
        assertEquals(1, server.deliver(DOMAIN, "broadcast", new JSONObject().put("type", 1).put("message", "hello")));

        Intent intent = await(() -> got[0]);
        assertEquals(DOMAIN + "/broadcast", intent.getStringExtra("topic"));
        // The message extra is a JSON array of messages; the first holds the sent text and a
        // msgId.
        JSONArray messages = new JSONArray(intent.getStringExtra("message"));
        assertEquals("hello", messages.getJSONObject(0).getString("message"));
        assertNotNull(messages.getJSONObject(0).getString("msgId"));
    }
}
