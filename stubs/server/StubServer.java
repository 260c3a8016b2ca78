// Stand-in for the servers the program calls (not reachable here), run on this machine:
//   java stubs/server/StubServer.java [--http PORT] [--https PORT] [--dir DIR]     (from the project root;
//   defaults 80, 443, target/stub-server). The code's host names (stubs/server/hosts) reach it through
//   -Djdk.net.hosts.file=stubs/server/hosts; https clients trust DIR/truststore.p12 (password changeit), made
//   here with keytool for every host of that file. Each answer is computed from the files in stubs/server/data:
//   - www/<host>/<path>: files as they are (configs, versions.json, legal pages);
//   - <env>/<N>.sqlite.zip next to a config.json: the catalog built from src/main/catalog/mdb.sql (build/catalog.py)
//     with catalog version N, served only when N is the catalog_version of that config.json;
//   - http://api.example/radio?action=...: the older web service, from radio.xml (see there);
//   - /channel/live/<name>.xml: the live radio's current and next track, from live.txt and the clock;
//   - /ajax/get-product-info.xqy?id=...: product listings of the store ids named in id, from products.txt;
//   - /img/<w>x<h>/<name>.png: a one-colour PNG of that size; <name>.wav, /talk and /music: a short tone;
//   - POST to any URL: its query and body are stored in DIR/posts, and a GET of that URL gives back all posted to it;
//     POST http://media-service.example/radio/youtube.php: the YouTube actions stand-in (YouTubeActions.java) answers.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StubServer {
    static final String PASSWORD = "changeit";
    static final Path HOSTS = Path.of("stubs/server/hosts"), DATA = Path.of("stubs/server/data");
    static final Path SQL = Path.of("src/main/catalog/mdb.sql");
    static final Pattern IMAGE = Pattern.compile("/img/(\\d{1,4})x(\\d{1,4})/(.+)\\.png");
    static final Pattern CATALOG = Pattern.compile("(.*)/(\\d+)\\.sqlite\\.zip");
    static final Pattern CATALOG_VERSION = Pattern.compile("\"catalog_version\"\\s*:\\s*(\\d+)");
    static final AtomicInteger usageSessions = new AtomicInteger();
    static Path work;
    static Document radio;

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>(Map.of("--http", "80", "--https", "443", "--dir", "target/stub-server"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        work = Path.of(options.get("--dir"));
        Files.createDirectories(work);
        radio = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(DATA.resolve("radio.xml").toFile());

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(options.get("--http"))), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(options.get("--https"))), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : List.of(http, https)) {
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.out.println("Stub server: http on " + http.getAddress() + ", https on " + https.getAddress() + ", files in " + work);
    }

    /** The server's key for every name of the hosts file, made once with keytool, and a trust store holding its certificate. */
    static SSLContext sslContext() throws Exception {
        Path keyStore = work.resolve("keystore.p12"), trustStore = work.resolve("truststore.p12"), cert = work.resolve("stub.cer");
        if (!Files.exists(trustStore) || Files.getLastModifiedTime(trustStore).compareTo(Files.getLastModifiedTime(HOSTS)) < 0) {
            StringBuilder names = new StringBuilder("ip:127.0.0.1");
            for (String line : Files.readAllLines(HOSTS)) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    for (String name : line.trim().split("\\s+")) {
                        if (!name.equals("127.0.0.1")) names.append(",dns:").append(name);
                    }
                }
            }
            for (Path p : List.of(keyStore, trustStore, cert)) Files.deleteIfExists(p);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub server",
                "-ext", "SAN=" + names, "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            keytool("-exportcert", "-alias", "stub", "-keystore", keyStore.toString(), "-storepass", PASSWORD, "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.toString(), "-keystore", trustStore.toString(),
                "-storetype", "PKCS12", "-storepass", PASSWORD);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (var in = Files.newInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        run(command);
    }

    static void run(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException(command + " failed: " + output);
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Path posts = work.resolve("posts").resolve(host + path.replaceAll("/+$", "") + ".log").normalize();
            Path file = DATA.resolve("www").resolve(host + path).normalize();
            Matcher image = IMAGE.matcher(path), catalog = CATALOG.matcher(path);
            if (!posts.startsWith(work) || !file.startsWith(DATA)) {
                send(ex, 403, "text/plain", "Forbidden".getBytes());
            } else if (ex.getRequestMethod().equals("POST") && host.equals("media-service.example") && path.equals("/radio/youtube.php")) {
                Map<String, String> form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "text/xml; charset=utf-8", YouTubeActions.answer(form, posts));
            } else if (ex.getRequestMethod().equals("POST")) {
                Files.createDirectories(posts.getParent());
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String rawQuery = ex.getRequestURI().getRawQuery();
                Files.write(posts, ((rawQuery == null ? "" : rawQuery + " ") + body + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                send(ex, 200, "text/plain", "OK".getBytes());
            } else if (image.matches()) {
                send(ex, 200, "image/png", png(Integer.parseInt(image.group(1)), Integer.parseInt(image.group(2)), image.group(3)));
            } else if (path.endsWith(".wav") || path.equals("/talk") || path.equals("/music")) {
                send(ex, 200, "audio/wav", wav(path));
            } else if (host.equals("api.example") && path.equals("/radio")) {
                send(ex, 200, "text/xml; charset=utf-8", radio(query));
            } else if (path.startsWith("/channel/live/") && path.endsWith(".xml")) {
                send(ex, 200, "text/xml; charset=utf-8", live());
            } else if (path.endsWith("/ajax/get-product-info.xqy")) {
                send(ex, 200, "application/json", products(String.valueOf(query.get("id"))));
            } else if (catalog.matches()) {
                Path zip = catalog(file.resolveSibling("config.json"), Integer.parseInt(catalog.group(2)));
                send(ex, zip == null ? 404 : 200, "application/zip", zip == null ? "Not Found".getBytes() : Files.readAllBytes(zip));
            } else if (Files.isRegularFile(file)) {
                send(ex, 200, contentType(path), Files.readAllBytes(file));
            } else if (Files.isRegularFile(posts)) {
                send(ex, 200, "text/plain", Files.readAllBytes(posts));
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    static String contentType(String path) {
        return path.endsWith(".json") ? "application/json" : path.endsWith(".xml") ? "text/xml" : "text/html; charset=utf-8";
    }

    static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                result.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return result;
    }

    /** The catalog zip of version N, built from the SQL when N is the version that config.json gives, else null. */
    static synchronized Path catalog(Path config, int version) throws Exception {
        if (!Files.isRegularFile(config)) return null;
        Matcher m = CATALOG_VERSION.matcher(Files.readString(config));
        if (!m.find() || Integer.parseInt(m.group(1)) != version) return null;
        Path zip = work.resolve("catalog").resolve(version + ".sqlite.zip");
        if (!Files.exists(zip) || Files.getLastModifiedTime(zip).compareTo(Files.getLastModifiedTime(SQL)) < 0) {
            run(List.of("python3", "build/catalog.py", SQL.toString(), zip.toString(), String.valueOf(version)));
        }
        return zip;
    }

    /** The older web service: the rows of the answer for the action whose attributes all match the parameters (the most of them). */
    static byte[] radio(Map<String, String> params) throws Exception {
        Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = (Element) out.appendChild(out.createElement("mcws"));
        Element result = (Element) root.appendChild(out.createElement("apiresults"));
        String action = String.valueOf(params.get("action"));
        Element answer = null;
        int best = 0;
        NodeList answers = radio.getDocumentElement().getElementsByTagName("answer");
        for (int i = 0; i < answers.getLength(); i++) {
            Element a = (Element) answers.item(i);
            int matched = 0;
            for (int j = 0; j < a.getAttributes().getLength() && matched >= 0; j++) {
                Node attr = a.getAttributes().item(j);
                boolean equal = attr.getNodeValue().equals(attr.getNodeName().equals("action") ? action : params.get(attr.getNodeName()));
                matched = equal ? matched + 1 : -1;
            }
            if (matched > best) {
                best = matched;
                answer = a;
            }
        }
        if (action.equals("lds.radio.usage.start")) {
            int session = usageSessions.incrementAndGet();
            root.appendChild(out.createElement("sessionid")).setTextContent(String.valueOf(session));
            store("api.example/usage", "start " + session + " " + params);
        } else if (action.equals("lds.radio.usage.stop")) {
            store("api.example/usage", "stop " + params.get("sessionid"));
        } else if (answer == null) {
            result.setAttribute("success", "false");
            return xml(out);
        }
        result.setAttribute("success", "true");
        String phrase = String.valueOf(params.get("searchPhrase")).toLowerCase();
        if (action.equals("lds.search")) {
            root.appendChild(out.createElement("search.phrase")).setTextContent(params.get("searchPhrase"));
            root.appendChild(out.createElement("search.content")).setTextContent(params.get("searchContent"));
        }
        for (Node n = answer == null ? null : answer.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Node row = root.appendChild(out.importNode(n, true));
                if (action.equals("lds.search")) {
                    for (Node hit = row.getFirstChild(), next; hit != null; hit = next) {
                        next = hit.getNextSibling();
                        if (!hit.getTextContent().toLowerCase().contains(phrase)) row.removeChild(hit);
                    }
                }
            }
        }
        return xml(out);
    }

    static void store(String name, String line) throws Exception {
        Path log = work.resolve("posts").resolve(name + ".log");
        Files.createDirectories(log.getParent());
        Files.writeString(log, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static byte[] xml(Document doc) throws Exception {
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(w));
        return w.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The live radio: the track of live.txt playing now (the schedule loops from midnight UTC) and the next one, with their start times. */
    static byte[] live() throws Exception {
        List<String[]> tracks = new ArrayList<>();
        long total = 0;
        for (String line : Files.readAllLines(DATA.resolve("live.txt"))) {
            if (!line.startsWith("#") && !line.isBlank()) {
                tracks.add(line.split("\\|"));
                total += Long.parseLong(tracks.get(tracks.size() - 1)[0]);
            }
        }
        long now = Instant.now().getEpochSecond(), midnight = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        long start = now - (now - midnight) % total;
        int i = 0;
        while (start + Long.parseLong(tracks.get(i)[0]) <= now) {
            start += Long.parseLong(tracks.get(i)[0]);
            i = (i + 1) % tracks.size();
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><live>");
        for (int k = 0; k < 2; k++) {
            String[] t = tracks.get((i + k) % tracks.size());
            xml.append("<audio><title>").append(t[1]).append("</title><artist>").append(t[2]).append("</artist><started>")
                .append(Instant.ofEpochSecond(start)).append("</started></audio>");
            start += Long.parseLong(t[0]);
        }
        return xml.append("</live>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** {"digital-downloads": [...], "physical-products": [...]} from the lines of products.txt whose store id the id parameter names. */
    static byte[] products(String id) throws Exception {
        Map<String, List<String>> groups = new HashMap<>(Map.of("digital-downloads", new ArrayList<>(), "physical-products", new ArrayList<>()));
        for (String line : Files.readAllLines(DATA.resolve("products.txt"))) {
            String[] f = line.split(" ", 3);
            if (!line.startsWith("#") && f.length == 3 && (id.equals(f[0]) || id.contains("\"" + f[0] + "\""))) {
                groups.get(f[1]).add(f[2]);
            }
        }
        return ("{\"digital-downloads\": [" + String.join(", ", groups.get("digital-downloads")) + "], \"physical-products\": ["
            + String.join(", ", groups.get("physical-products")) + "]}").getBytes(StandardCharsets.UTF_8);
    }

    static byte[] png(int width, int height, String name) throws Exception {
        BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.8f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Three seconds of a tone (8 kHz, 8 bit, mono), its pitch from the name. */
    static byte[] wav(String name) {
        int rate = 8000, samples = 3 * rate;
        double hz = 220 + (name.hashCode() & 0xff);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return b.array();
    }
}
