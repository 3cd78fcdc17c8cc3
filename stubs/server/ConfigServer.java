/*
 * Stand-in for the app's server at ApiConfig.baseUrl (api/queryConfigByKey, api/getPolicyInfo).
 * The app reaches it as its HTTP proxy (http.proxyHost/http.proxyPort). Each answer comes from the
 * data file, found by the request's api path and its form fields in name order:
 *   api/getPolicyInfo?channelId=8&type=0<TAB>{json}
 * Run: java stubs/server/ConfigServer.java PORT stubs/server/answers.txt
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Builds a lookup key from the path starting at "api/" and the body's form fields, which the
 * TreeMap sorts by name. It rereads the data file on every request and sends the JSON of the first
 * matching line, or a 404 JSON body when no line matches.
 */
public class ConfigServer {
    public static void main(String[] args) throws IOException {
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> fields = new TreeMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            String key = path.substring(path.indexOf("api/")) + "?" + fields.entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            String answer = Files.readAllLines(data, StandardCharsets.UTF_8).stream()
                    .filter(line -> line.startsWith(key + "\t")).map(line -> line.substring(key.length() + 1))
                    .findFirst().orElse(null);
            System.out.println(key + (answer == null ? " -> 404" : " -> 200"));
            byte[] out = (answer == null ? "{\"code\":404,\"msg\":\"not found\"}" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.out.println("ConfigServer on 127.0.0.1:" + args[0]);
    }
}
