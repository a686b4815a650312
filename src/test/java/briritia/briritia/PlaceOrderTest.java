/*
 * Starts an HTTP server in the test JVM, points orders.url at it and presses Confirm's place-order
 * button. The handler runs on the server's thread and hands what it received to the test thread
 * through a one-slot queue. The test checks the posted form against what Confirm shows, then pumps
 * the main looper until Confirm moves on or shows an error. When orders.url was given on the
 * command line, each request is also relayed there, and the property is restored after every test.
 */
package briritia.briritia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The place-order button posts the order to the server at orders.url. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    /** A server given with -Dorders.url, such as stubs/OrderServer.java; the test passes the order on to it. */
    private final String given = System.getProperty("orders.url");
    /**
     * Created by serve, which each test calls first.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Puts orders.url back to its value when the test object was made, so the loopback address
        // set by serve never carries into the next test.
        System.clearProperty("orders.url");
        if (given != null) {
            System.setProperty("orders.url", given);
        }
        server.stop(0);
    }

    /** Answers /submit.php on loopback with the handler and points orders.url at it. */
    private void serve(HttpHandler handler) throws Exception {
        // Port 0 lets the system pick a free port; binding to loopback keeps the server off other
        // interfaces.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/submit.php", handler);
        server.start();
        System.setProperty("orders.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/submit.php");
    }

    @Test
    public void placeOrderPostsTheSixFieldsThenShowsOrderPlaced() throws Exception {
        // One slot: a second request while the first is still queued makes add throw on the server
        // thread.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        serve(exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            bodies.add(exchange.getRequestMethod() + " " + new String(body, UTF_8));
            byte[] answer = "Order 1 recorded\n".getBytes(UTF_8);
            if (given != null) {
                // An HTTP URLConnection with output enabled sends a POST; the upstream reply
                // replaces the fixed answer.
                URLConnection upstream = new URL(given).openConnection();
                upstream.setDoOutput(true);
                upstream.getOutputStream().write(body);
                answer = upstream.getInputStream().readAllBytes();
            }
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });

        Confirm confirm = OrderTest.confirm("Veg Thali", "2");
        confirm.findViewById(R.id.button2).performClick();
        // Waits up to 10 seconds for the request; each record is the method, one space, then the
        // raw body.
        String[] request = bodies.poll(10, TimeUnit.SECONDS).split(" ", 2);
        assertEquals("POST", request[0]);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : request[1].split("&")) {
            String[] kv = pair.split("=", 2);
            // Only values are URL-decoded; keys are compared as sent.
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        Map<String, String> shown = new LinkedHashMap<>();
        shown.put("order", "Order :" + OrderTest.text(confirm, R.id.textView9));
        String[] names = {"name", "quantity", "mobile", "address"};
        int[] views = {R.id.textView10, R.id.textView11, R.id.textView12, R.id.textView13};
        for (int i = 0; i < names.length; i++) {
            shown.put(names[i], OrderTest.text(confirm, views[i]));
        }
        // Each field carries its shown label, e.g. "Name :Asha" and "Order :Veg Thali"; amount
        // swaps the label, giving "Final Amount : ₹270" for two Veg Thalis. Map equality ignores
        // insertion order.
        shown.put("amount", OrderTest.text(confirm, R.id.textView14).replace("Total Price", "Final Amount"));
        assertEquals(shown, form);

        Intent placed = null;
        // Up to 200 rounds of 50 ms, about 10 seconds; idling the main looper lets work posted
        // back to the UI thread run.
        for (int i = 0; placed == null && i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            placed = shadowOf(confirm).getNextStartedActivity();
        }
        assertNotNull(placed);
        assertEquals(OrderPlaced.class.getName(), placed.getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aFailedPostStaysOnConfirmAndShowsTheError() throws Exception {
        serve(exchange -> {
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });

        Confirm confirm = OrderTest.confirm("Veg Thali", "2");
        confirm.findViewById(R.id.button2).performClick();
        // Stops once the register label no longer starts with "Confirm", an activity has been
        // started, or time runs out; peeking leaves the intent in place for the null check.
        for (int i = 0; OrderTest.text(confirm, R.id.register).startsWith("Confirm")
                && shadowOf(confirm).peekNextStartedActivity() == null && i < 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
        assertTrue(OrderTest.text(confirm, R.id.register).startsWith("Exception: "));
    }
}
