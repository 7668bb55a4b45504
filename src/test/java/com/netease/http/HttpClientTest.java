/*
 * Exercises HttpClient against a JDK HttpServer on a loopback port. The server is created in setUp
 * and stopped in tearDown around every test. Its /echo handler answers with one line made of the
 * request method, Content-Type, X-App header and body. It also sets a cookie and answers 404
 * whenever the request has a query string. The tests cover a form POST that carries a config-level
 * header, an error status that keeps its body, and a non-HTTP scheme that is rejected with an
 * exception.
 */
package com.netease.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.http.client.request.basic.BasicPair;
import com.netease.http.request.GetRequest;
import com.netease.http.request.HttpClient;
import com.netease.http.request.HttpConfig;
import com.netease.http.request.HttpResponse;
import com.netease.http.request.Pair;
import com.netease.http.request.PostRequest;
import com.netease.http.request.body.FormBody;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back once the server has
        // started, to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[1024];
            // The body is read until end of stream, so the echo holds the whole request body
            // however it was split into reads.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // An absent header is concatenated as the word null, so the echo also shows which
            // headers the client did not send.
            String text = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + exchange.getRequestHeaders().getFirst("X-App") + " " + body.toString("UTF-8");
            byte[] out = text.getBytes("UTF-8");
            // This cookie lets the POST test check that response headers are exposed through
            // getHeaders.
            exchange.getResponseHeaders().add("Set-Cookie", "S=1");
            // Any query string, such as "?missing", gets 404 with the same echo body, so the error
            // test can read the body of an error response.
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 404, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postsFormWithConfigHeadersAndReadsTheReply() throws Exception {
        // X-App is set on the config, not on the request, so its presence in the echo shows that
        // config headers are added to requests.
        HttpClient client = new HttpClient(new HttpConfig().addHeader("X-App", "t"));
        PostRequest request = new PostRequest(base + "/echo");
        // "a b" and "x&y" test form encoding: the space becomes + and & becomes %26, so it does
        // not split the pair.
        List<Pair> pairs = Arrays.<Pair>asList(new BasicPair("user", "a b"), new BasicPair("pw", "x&y"));
        request.setBody(new FormBody(pairs, "utf-8"));

        HttpResponse response = client.execute(request);

        assertEquals(200, response.getBody().getStatusCode());
        // The charset is passed as "utf-8" but expected as "UTF-8" in the Content-Type, and the
        // echoed body is what getHeader("utf-8") returns here.
        assertEquals("POST application/x-www-form-urlencoded; charset=UTF-8 t user=a+b&pw=x%26y",
                response.getHeader("utf-8"));
        boolean cookie = false;
        for (com.netease.http.request.NameValuePair header : response.getHeaders()) {
            // Header names are compared ignoring case, since the name's capitalization in the
            // parsed response is not fixed by this test.
            cookie |= "Set-Cookie".equalsIgnoreCase(header.getName()) && "S=1".equals(header.getValue());
        }
        assertTrue(cookie);
        response.close();
    }

    @Test
    public void errorStatusKeepsItsCodeAndBody() throws Exception {
        // This client has no config, so no X-App header is sent.
        HttpResponse response = new HttpClient().execute(new GetRequest(base + "/echo?missing"));

        assertEquals(404, response.getBody().getStatusCode());
        assertTrue(response.getHeader("utf-8").startsWith("GET "));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void rejectsOtherSchemes() throws Exception {
        // The URL uses the ftp scheme, for which execute is expected to throw
        // UnsupportedOperationException.
        new HttpClient().execute(new GetRequest("ftp://127.0.0.1/x"));
    }
}
