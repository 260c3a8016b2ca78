package org.valnoria.mormonchannel.client.android;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: the older screens' web service on a local port, reached by the code's own
 * http://api.example/radio address through the JVM's HTTP proxy setting (no network). Each answer
 * is the XML registered for the request's action and, optionally, one parameter value.
 */
public class McwsTestServer {

    private final HttpServer server;
    private final Map<String, String> answers = new HashMap<>();
    /**
     * The handler runs on the server's own thread while the test reads this list, hence the
     * synchronized wrapper.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public McwsTestServer() throws Exception {
        // Port 0 lets the system choose a free port; the proxy setting below carries the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(query);
            Map<String, String> params = new HashMap<>();
            // Every request must carry a query, and each pair in it an '='.
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            String body = null;
            // An answer for one parameter value wins over the action's plain answer; if several
            // match, HashMap order decides.
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (body == null) body = answers.get(params.get("action") + "?" + p.getKey() + "=" + p.getValue());
            }
            if (body == null) body = answers.get(params.get("action"));
            // With nothing registered, the reply is a failed result, still sent with status 200.
            byte[] bytes = (body == null ? "<apiresults success=\"FALSE\"/>" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // These JVM-wide settings send every plain http request here until stop() clears them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
    }

    /** key: an action, or "action?param=value" for the answer to that parameter value only. */
    public McwsTestServer answer(String key, String xml) {
        answers.put(key, xml);
        return this;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
