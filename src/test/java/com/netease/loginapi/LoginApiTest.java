/*
 * Drives the login SDK's password login, set up through LoginRegistry, against a local
 * LoginServer. The SDK's native constants come from ShadowNELoginJni, and the BouncyCastle
 * provider is installed. Two RSA key pairs are made once for all tests. The server gets its own
 * private key and the client's public key, and the SDK gets the server's public key and the
 * client's private key, all hex-encoded. Each test calls login, which pumps the main looper until
 * the listener has recorded a result. The test then checks either a success (a one-element entry
 * plus the stored id, token and user) or a failure's code type and code.
 */
package com.netease.loginapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.core.ResultListener;
import com.netease.loginapi.standin.LoginServer;
import com.netease.loginapi.util.PasswordCipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNELoginJni.class, instrumentedPackages = "com.netease.loginapi.util")
public class LoginApiTest {
    /**
     * These are static because JUnit makes a new instance for each test, while the server and keys
     * are made only once and reused.
     */
    private static LoginServer server;
    private static String serverPublicKey;
    private static String clientPrivateKey;
    /**
     * Each entry is one callback: the success overload adds one element and the error overload
     * adds three (action, code type, code), which is how the tests tell them apart.
     */
    private final List<Object[]> results = new ArrayList<Object[]>();

    private final ResultListener listener = new ResultListener() {
        @Override
        public void onResult(ApiAction apiAction, int codeType, int code, Object speed, Object result) {
            results.add(new Object[]{apiAction, codeType, code});
        }

        @Override
        public void onResult(ApiAction apiAction, Object speed, Object result) {
            results.add(new Object[]{apiAction});
        }
    };

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Gives two lowercase hex digits per byte; a negative byte such as -1 formats as "ff",
            // so every key byte gives exactly two characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Before
    public void setUp() throws Exception {
        // The provider is added only when missing, because setUp runs before every test.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        // The SDK keeps its store in static memory, so one key set and server serve every test.
        if (server == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // Both key pairs are 1024-bit, from the same generator.
            generator.initialize(1024);
            KeyPair serverKeys = generator.generateKeyPair();
            KeyPair clientKeys = generator.generateKeyPair();
            serverPublicKey = hex(serverKeys.getPublic().getEncoded());
            clientPrivateKey = hex(clientKeys.getPrivate().getEncoded());
            server = new LoginServer(hex(serverKeys.getPrivate().getEncoded()), hex(clientKeys.getPublic().getEncoded()))
                    .addAccount("alice@example.com", PasswordCipher.encrypt("secret")).start();
        }
        // The URL and init are set again before every test, after the server exists, so each test
        // starts the SDK with the same address and keys.
        LoginStore.regHttpsUrl = server.getUrl();
        LoginRegistry.init(RuntimeEnvironment.getApplication(), "meixue", serverPublicKey, clientPrivateKey);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private Object[] login(String user, String password) throws Exception {
        results.clear();
        LoginRegistry.createTask(listener).newTask().login(user, password, true);
        // Up to 500 rounds of idling plus a 20 ms sleep: idling runs callbacks posted to the main
        // looper, which Robolectric does not run while the test thread waits.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one callback is expected; a second one, or none within the loop, fails here.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void initThenPasswordLoginStoresTheIssuedToken() throws Exception {
        Object[] result = login("alice@example.com", "secret");

        // A one-element entry means the success overload was called.
        assertEquals(1, result.length);
        assertEquals(ApiAction.LOGIN, result[0]);
        assertNotNull(LoginStore.getId());
        // The stored token must be the one the server issued for this account.
        assertEquals(server.tokenOf("alice@example.com"), LoginStore.getToken());
        assertEquals("alice@example.com", LoginStore.getUsername());
    }

    @Test
    public void wrongPasswordReachesTheListenerAsBusinessError() throws Exception {
        Object[] result = login("alice@example.com", "wrong");

        assertEquals(ApiAction.LOGIN, result[0]);
        // The expected code type is read from a freshly built business-error exception, so the
        // test does not hardcode the type's value.
        assertEquals(ApiException.businessError(0, "").getCodeType(), result[1]);
        assertEquals(LoginServer.WRONG_PASSWORD, result[2]);
    }

    @Test
    public void emptyPasswordFailsBeforeReachingTheServer() throws Exception {
        Object[] result = login("alice@example.com", "");

        assertEquals(ApiAction.LOGIN, result[0]);
        // The empty password is reported with the I/O error code type rather than the business one
        // used for a wrong password.
        assertEquals(ApiException.ioError(0, "").getCodeType(), result[1]);
        assertEquals(1003, result[2]);
    }
}
