/*
 * Runs an HTTP server on a free loopback port that records every request and answers it from a map
 * keyed by path, for tests of the red-packet SDK. The constructor first ties the SDK to the test's
 * application and clears two statics left by earlier tests. It then starts the server and points
 * RequestUtil's base URL at it. close clears that URL and stops the server. Requests are handled
 * on the server's own thread, so calls go through a blocking queue and paths through a
 * synchronized list. take and await poll while idling the Robolectric main looper, so callbacks
 * posted there keep running.
 */
package com.easemob.redpacketsdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easemob.redpacketsdk.utils.RequestUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Red-packet server on 127.0.0.1 for the tests: records each call and answers by path with the
 * JSON set by answer ("DROP" closes the connection unanswered, "500 text" answers status 500).
 * Also resets the SDK's singletons to the test's application.
 */
public class RpServer implements AutoCloseable {

    /**
     * One recorded request; form holds decoded fields only when the body was a non-empty
     * URL-encoded form, and stays empty otherwise.
     */
    public static class Call {
        public String method;
        public String path;
        /**
         * Null when the URI has no query; URI.getQuery gives it already decoded.
         */
        public String query;
        public Headers headers;
        public String body;
        public Map<String, String> form = new HashMap<>();
    }

    private final HttpServer server;
    /**
     * Filled on the server's thread and drained by take, which removes the calls it skips; paths
     * keeps every call regardless.
     */
    private final BlockingQueue<Call> calls = new LinkedBlockingQueue<>();
    /**
     * Keyed by the exact path without query; concurrent because the handler reads it while a test
     * may still add answers.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Paths of all calls, in order.
     */
    public final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    public RpServer() throws Exception {
        // Ties the SDK to this test's application, then clears RPPreferenceManager's static
        // instance and ClickThrottle's lastClickTime, which outlive a single test.
        RedPacket.getInstance().initContext(RuntimeEnvironment.getApplication());
        reset(Class.forName("com.easemob.redpacketsdk.utils.RPPreferenceManager"), "instance", null);
        reset(Class.forName("com.easemob.redpacketui.common.ClickThrottle"), "lastClickTime", 0L);
        // Port 0 lets the system pick a free port, which is read back below for the base URL;
        // backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        RequestUtil.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        // Answers /log by default, so the SDK's log calls get code 0000 instead of the 404 answer.
        answer("/log", "{\"code\":\"0000\"}");
    }

    /**
     * Sets a static field by reflection, private or not; the null target works only because the
     * field is static.
     */
    private static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * A later answer for the same path replaces the earlier one; returns this so answers can be
     * chained.
     */
    public RpServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /**
     * The call is recorded before any answer is sent, so a test can take it even when the answer
     * is DROP.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        call.query = exchange.getRequestURI().getQuery();
        call.headers = exchange.getRequestHeaders();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        for (int b; (b = in.read()) >= 0; ) {
            bytes.write(b);
        }
        call.body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        String type = call.headers.getFirst("Content-Type");
        // Only URL-encoded bodies are split into form fields; a JSON body stays in body alone.
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && !call.body.isEmpty()) {
            for (String pair : call.body.split("&")) {
                // Limit 2 keeps further '=' inside the value, so "a=b=c" gives a → "b=c". A pair
                // without '=' maps to an empty value, and a repeated key keeps its last value.
                String[] kv = pair.split("=", 2);
                call.form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
        }
        paths.add(call.path);
        calls.add(call);
        String answer = answers.get(call.path);
        // Closes without sending headers, so the client sees a broken connection rather than any
        // status.
        if ("DROP".equals(answer)) {
            exchange.close();
            return;
        }
        int status = 200;
        if (answer == null) {
            status = 404;
            answer = "{\"code\":\"404\",\"message\":\"no such path\"}";
        } else if (answer.matches("\\d{3} .*")) {
            status = Integer.parseInt(answer.substring(0, 3));
            answer = answer.substring(4);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        // The length is the UTF-8 byte count, not the character count, so multibyte text is sent
        // whole.
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The next call to path (calls to other paths before it are skipped).
     */
    public Call take(String path) throws InterruptedException {
        // Polls in 50 ms steps for up to 10 seconds and idles the main looper after each poll.
        // Calls to other paths are removed from the queue and lost to later takes.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Call call = calls.poll(50, TimeUnit.MILLISECONDS);
            idle();
            if (call != null && call.path.equals(path)) {
                return call;
            }
        }
        fail("no call to " + path);
        return null;
    }

    /**
     * Runs the main looper until done, for answers that arrive from OkHttp's threads.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // done is checked before each sleep, so a condition that already holds returns without
        // idling; after 10 seconds the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A view (or callback) of the given interface that records each call as "name" with its
     * arguments.
     */
    @SuppressWarnings("unchecked")
    public static <T> T recorder(Class<T> type, final List<Object[]> log) {
        // Each call on the proxy appends one array: the method name followed by its arguments. The
        // proxy returns null, so it suits interfaces whose methods return void or a reference
        // type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object's own methods are not logged: equals is identity, hashCode is always 0
                // and toString gives "recorder".
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "recorder";
            }
            List<Object> entry = new ArrayList<>();
            entry.add(method.getName());
            if (args != null) {
                for (Object arg : args) {
                    entry.add(arg);
                }
            }
            log.add(entry.toArray());
            return null;
        });
    }

    /**
     * The first recorded call, once one has arrived.
     */
    public static Object[] first(List<Object[]> log) throws InterruptedException {
        // Waits through await, so the main looper keeps running until the first entry arrives or
        // 10 seconds pass.
        await(() -> !log.isEmpty());
        assertNotNull(log.get(0));
        return log.get(0);
    }

    @Override
    public void close() {
        // stop(0) does not wait for exchanges still being handled.
        RequestUtil.setBaseUrl(null);
        server.stop(0);
    }
}
