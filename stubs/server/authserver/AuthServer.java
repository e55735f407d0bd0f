// Stand-in for the app's backend: register and login over JSON, users kept in memory, JDK only.
// Start: java stubs/server/authserver/AuthServer.java [port]   (listens on 127.0.0.1, default 8080)
package authserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AuthServer {
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    /** Registered users by phone. */
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Auth server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts a server on loopback; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AuthServer auth = new AuthServer();
        server.createContext("/api/auth/register", exchange -> auth.answer(exchange, true));
        server.createContext("/api/auth/login", exchange -> auth.answer(exchange, false));
        server.start();
        return server;
    }

    private void answer(HttpExchange exchange, boolean register) throws IOException {
        Map<String, String> in = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String phone = in.getOrDefault("phone", "");
        String password = in.getOrDefault("password", "");
        Map<String, String> user = users.get(phone);
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("Metodo no permitido"));
        } else if (phone.isEmpty() || password.isEmpty()) {
            send(exchange, 400, error("Telefono y contrasena son obligatorios"));
        } else if (register && in.getOrDefault("name", "").isEmpty()) {
            send(exchange, 400, error("El nombre es obligatorio"));
        } else if (register && users.putIfAbsent(phone, in) != null) {
            send(exchange, 409, error("Ese telefono ya esta registrado"));
        } else if (!register && user == null) {
            send(exchange, 404, error("Usuario no encontrado"));
        } else if (!register && !password.equals(user.get("password"))) {
            send(exchange, 401, error("Contrasena incorrecta"));
        } else {
            Map<String, String> account = register ? in : user;
            send(exchange, 200, "{\"token\":" + quote(UUID.randomUUID().toString()) + ",\"user\":{\"name\":" + quote(account.get("name"))
                    + ",\"phone\":" + quote(phone) + ",\"city\":" + quote(account.getOrDefault("city", "")) + "}}");
        }
    }

    /** The string fields of a flat JSON object. */
    static Map<String, String> parse(String json) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = FIELD.matcher(json);
        while (m.find()) {
            fields.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        }
        return fields;
    }

    static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String error(String message) {
        return "{\"error\":" + quote(message) + "}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
