/*
 * Stand-in for the service's OpenAPI server, for the tests and the example; the real service can't
 * be reached from here. It serves HTTPS on this machine with stubs/stub.p12, checks each request's
 * signature by the rule in ClientUtils, and keeps one in-memory list of records per path. Billing
 * is not rebuilt: the paying calls are answered unpaid, always.
 */
package stub;

import com.baidu.yunjiasu.openapi.ClientUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks each request's signature and keeps a store of records for each path. handle is
 * synchronized, so records and nextId serve one request at a time. It reads params from the GET
 * query or from the JSON body, then recomputes the signature with ClientUtils.sign over the path
 * without its leading slash. answer then acts by verb. POST appends params under the next id. PUT
 * and PATCH merge params into the record whose id matches, or into the record with no id when
 * params has none, creating that record the first time. DELETE removes, and any other verb lists,
 * the records where every param equals a field when both are compared as strings. reply wraps each
 * answer as retcode, message and result. It sends HTTP 200 for retcode 0 and uses the retcode
 * itself as the HTTP status otherwise.
 */
public class OpenApiStub {

    private static final String PREFIX = "/v3/yjs/";
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final String accessKey;
    private final String secretKey;
    private final ObjectMapper objectMapper = new ObjectMapper();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<String, List<Map<String, Object>>>();
    private long nextId = 1;
    private boolean log;

    private OpenApiStub(HttpsServer server, String accessKey, String secretKey) {
        this.server = server;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    /**
     * Serves on the port with the key pair until killed: args are port, access key, secret key.
     */
    public static void main(String[] args) throws Exception {
        OpenApiStub stub = start(Integer.parseInt(args[0]), args[1], args[2]);
        stub.log = true;
        System.out.println("stub serving on https://localhost:" + stub.getPort());
    }

    /**
     * Starts a stub on this machine; port 0 takes any free port.
     */
    public static OpenApiStub start(int port, String accessKey, String secretKey) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/stub.p12")) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        final OpenApiStub stub = new OpenApiStub(server, accessKey, secretKey);
        server.createContext(PREFIX, exchange -> stub.handle(exchange));
        server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String verb = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        if ("GET".equals(verb)) {
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        } else {
            byte[] body = readAll(exchange.getRequestBody());
            if (body.length > 0) {
                params.putAll(objectMapper.readValue(body, LinkedHashMap.class));
            }
        }
        Headers headers = exchange.getRequestHeaders();
        String expected = ClientUtils.sign(secretKey, path, headers.getFirst("X-Timestamp"),
                headers.getFirst("X-Nonce"), params);
        if (!accessKey.equals(headers.getFirst("X-Access-Key")) || !expected.equals(headers.getFirst("X-Signature"))) {
            reply(exchange, 401, "signature does not match", null);
        } else if ("POST".equals(verb) && path.equals("v3/yjs/agency_buy_flow_package")
                || ("POST".equals(verb) || "PATCH".equals(verb)) && path.equals("v3/yjs/set_ult_plan")) {
            reply(exchange, 402, "unpaid", null);
        } else {
            answer(exchange, verb, records.computeIfAbsent(path, key -> new ArrayList<Map<String, Object>>()),
                    params);
        }
    }

    private void answer(HttpExchange exchange, String verb, List<Map<String, Object>> list,
                        Map<String, Object> params) throws IOException {
        if ("POST".equals(verb)) {
            params.put("id", nextId++);
            list.add(params);
            reply(exchange, 0, "success", params);
        } else if ("PUT".equals(verb) || "PATCH".equals(verb)) {
            Map<String, Object> record = null;
            for (Map<String, Object> candidate : list) {
                // A record with the body's id, or without an id (the path's settings record) when the body has none.
                if (String.valueOf(params.get("id")).equals(String.valueOf(candidate.get("id")))) {
                    record = candidate;
                }
            }
            if (record == null && params.containsKey("id")) {
                reply(exchange, 404, "no record with id " + params.get("id"), null);
                return;
            }
            if (record == null) {
                record = new LinkedHashMap<String, Object>();
                list.add(record);
            }
            record.putAll(params);
            reply(exchange, 0, "success", record);
        } else if ("DELETE".equals(verb)) {
            int before = list.size();
            list.removeIf(record -> matches(record, params));
            reply(exchange, 0, "success", before - list.size());
        } else {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> record : list) {
                if (matches(record, params)) {
                    found.add(record);
                }
            }
            reply(exchange, 0, "success", found);
        }
    }

    private static boolean matches(Map<String, Object> record, Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (!record.containsKey(entry.getKey())
                    || !String.valueOf(entry.getValue()).equals(String.valueOf(record.get(entry.getKey())))) {
                return false;
            }
        }
        return true;
    }

    private void reply(HttpExchange exchange, int retcode, String message, Object result) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("retcode", retcode);
        reply.put("message", message);
        if (result != null) {
            reply.put("result", result);
        }
        byte[] bytes = objectMapper.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(retcode == 0 ? 200 : retcode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + retcode);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
