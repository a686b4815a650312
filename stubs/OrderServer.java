// A stand-in for the shop's order server, which can't be had here; nothing in the app depends on it.
// Run: java stubs/OrderServer.java PORT
// It listens on 127.0.0.1 only and takes the form that RegisterActivity posts to /submit.php. Each
// order is recorded as one line in orders.txt, in the folder it runs in, and printed; the answer is one
// line naming the number of the order recorded.
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.nio.file.StandardOpenOption.APPEND;
import static java.nio.file.StandardOpenOption.CREATE;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

public class OrderServer {
    static final String[] FIELDS = {"order", "name", "quantity", "mobile", "address", "amount"};
    static final Path ORDERS = Path.of("orders.txt");
    static int count;

    public static void main(String[] args) throws IOException {
        count = Files.exists(ORDERS) ? Files.readAllLines(ORDERS).size() : 0;
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]));
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/submit.php", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
            StringJoiner line = new StringJoiner("\t");
            for (String field : FIELDS) {
                // Tabs and line breaks inside a value would split the record.
                line.add(form.getOrDefault(field, "").replaceAll("\\s", " "));
            }
            int number;
            synchronized (OrderServer.class) {
                Files.writeString(ORDERS, line + "\n", UTF_8, CREATE, APPEND);
                number = ++count;
            }
            System.out.println(line);
            byte[] answer = ("Order " + number + " recorded\n").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("Order server on http://127.0.0.1:" + args[0] + "/submit.php");
    }
}
