package stub;

import com.gardano.ebookhouse.util.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Locale;

/**
 * Stand-in for the story server, which can't be had here: it listens on loopback at the port of
 * the server.url setting, answers get_search_stories at the path of Constant.API_URL from
 * stubs/stories.json, and serves the story images from stubs/images.
 */
public class StoryServer {

    public static HttpServer start() throws IOException {
        URI api = URI.create(Constant.API_URL);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", api.getPort()), 0);
        server.createContext(api.getPath(), StoryServer::answer);
        server.createContext("/images/", exchange -> send(exchange, 200,
                Files.readAllBytes(Path.of("stubs/images", Path.of(exchange.getRequestURI().getPath()).getFileName().toString()))));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String data = URLDecoder.decode(form.substring(form.indexOf("data=") + 5), StandardCharsets.UTF_8);
        JsonObject request = JsonParser.parseString(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"get_search_stories".equals(request.get("method_name").getAsString())) {
            send(exchange, 404, new byte[0]);
            return;
        }
        JsonElement search = request.get("search");
        String term = search == null || search.isJsonNull() ? "" : search.getAsString().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement element : JsonParser.parseString(Files.readString(Path.of("stubs/stories.json"))).getAsJsonArray()) {
            JsonObject story = element.getAsJsonObject();
            if (!term.isEmpty() && story.get("story_title").getAsString().toLowerCase(Locale.ROOT).contains(term)) {
                story.addProperty("story_image", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + story.get("story_image").getAsString());
                found.add(story);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("ONLINE_STORY_APP", found);
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
