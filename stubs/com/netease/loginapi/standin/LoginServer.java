/*
 * Stand-in for the account sign-in service that the login SDK (com.netease.loginapi) talks to.
 * Not the real service: a small loopback HTTP server that answers the SDK's requests from what
 * they carry. It hands out an SDK id and key on init, signs in the accounts it was given and
 * refuses a wrong password. Point the SDK at it with LoginStore.regHttpsUrl = server.getUrl().
 * Ciphers: RSA/ECB/PKCS1Padding, SHA256withRSA, AES/ECB/PKCS5Padding (the same the native
 * stand-in of NELoginJni names), keys as hex of their X.509 / PKCS#8 encodings.
 */
package com.netease.loginapi.standin;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LoginServer {
    /** Code of the text answer that refuses a sign-in. */
    public static final int WRONG_PASSWORD = 460;

    private final PrivateKey serverPrivateKey;
    private final PublicKey clientPublicKey;
    private final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
    private final Map<String, String> sdkKeys = new ConcurrentHashMap<String, String>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /**
     * @param serverPrivateKeyHex the private half of the key the app passes to the SDK as server key
     * @param clientPublicKeyHex  the public half of the key the app passes to the SDK as client key
     */
    public LoginServer(String serverPrivateKeyHex, String clientPublicKeyHex) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        serverPrivateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(hexToBytes(serverPrivateKeyHex)));
        clientPublicKey = factory.generatePublic(new X509EncodedKeySpec(hexToBytes(clientPublicKeyHex)));
    }

    /** The password is given as the SDK sends it (PasswordCipher form). */
    public LoginServer addAccount(String username, String cipheredPassword) {
        passwords.put(username, cipheredPassword);
        return this;
    }

    /** The token last issued to the user, or null. */
    public String tokenOf(String username) {
        return tokens.get(username);
    }

    public LoginServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/services/initSdk", new Route() {
            @Override
            String answer(Map<String, String> form) throws Exception {
                return initSdk(form);
            }
        });
        server.createContext("/services/safeUserLoginForMob", new Route() {
            @Override
            String answer(Map<String, String> form) throws Exception {
                return login(form);
            }
        });
        server.start();
        return this;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** pinfo carries 4 random chars and the AES key of params; the answer's msg carries id and key. */
    private String initSdk(Map<String, String> form) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverPrivateKey);
        String pinfo = new String(rsa.doFinal(Base64.decode(form.get("pinfo"), Base64.DEFAULT)), "UTF-8");
        String paramsKey = pinfo.substring(pinfo.length() - 32);
        Map<String, String> params = parseQuery(aesDecrypt(form.get("params"), paramsKey));
        if (params.get("product") == null || !params.get("product").equals(form.get("product"))) {
            return new JSONObject().put("result", 400).put("msg", "bad product").toString();
        }
        String id = randomHex(8);
        String key = randomHex(16);
        sdkKeys.put(id, key);

        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(serverPrivateKey);
        signer.update((id + key).getBytes("UTF-8"));
        String body = new JSONObject().put("id", id).put("key", key)
                .put("sign", Base64.encodeToString(signer.sign(), Base64.NO_WRAP)).toString();
        String rk = randomHex(16);
        rsa.init(Cipher.ENCRYPT_MODE, clientPublicKey);
        String rkData = Base64.encodeToString(rsa.doFinal(rk.getBytes("UTF-8")), Base64.NO_WRAP);
        return new JSONObject().put("result", 201).put("msg", aesEncrypt(body, rk)).put("rk", rkData).toString();
    }

    /** Text answer: code line, token line, then result=AES(sdk key, token=..&username=..). */
    private String login(Map<String, String> form) throws Exception {
        String key = sdkKeys.get(form.get("id"));
        if (key == null) {
            return "401\nunknown sdk id";
        }
        Map<String, String> params = parseQuery(aesDecrypt(form.get("params"), key));
        String username = params.get("username");
        String expected = username == null ? null : passwords.get(username);
        if (expected == null || !expected.equals(params.get("password"))) {
            return WRONG_PASSWORD + "\nwrong username or password";
        }
        String token = randomHex(16);
        tokens.put(username, token);
        return "201\n" + token + "\nresult=" + aesEncrypt("token=" + token + "&username=" + username, key);
    }

    private abstract class Route implements HttpHandler {
        abstract String answer(Map<String, String> form) throws Exception;

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String text;
            try {
                text = answer(parseForm(readAll(exchange.getRequestBody())));
            } catch (Exception e) {
                text = "500\n" + e;
            }
            byte[] bytes = text.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String part : body.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The SDK joins params as key=value with "&", unescaped. */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<String, String>();
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        return map;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String aesEncrypt(String text, String hexKey) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hexToBytes(hexKey), "AES"));
        return toHex(aes.doFinal(text.getBytes("UTF-8")));
    }

    private static String aesDecrypt(String hex, String hexKey) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hexToBytes(hexKey), "AES"));
        return new String(aes.doFinal(hexToBytes(hex)), "UTF-8");
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }

    static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
