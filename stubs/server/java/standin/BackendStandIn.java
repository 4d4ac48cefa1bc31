package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Stand-in for the app's backend, which can't be had here (not a rebuild of it): a MockWebServer on
 * ports 80 (http) and 443 (https, certificate from stand-in.jks) of this machine, where the JVM's
 * hosts file (stubs/server/hosts, -Djdk.net.hosts.file) sends the code's host names. It answers each
 * path from data/PATH.json, or from an answer a test set for that path (HTTP 500 where a test made it
 * fail); the image host's upload ("/") gets a key built from the uploaded bytes; any other path gets
 * 404. It records every request.
 * One instance per JVM: use it from Robolectric tests only (they share one sandbox).
 */
public final class BackendStandIn {

    private static BackendStandIn instance;
    private static final String FAILED = new String("HTTP 500");

    private final File dir = new File(System.getProperty("standin.dir", "../stubs/server"));
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();

    public static synchronized BackendStandIn start() throws Exception {
        if (instance == null) {
            BackendStandIn server = new BackendStandIn();
            server.listen();
            instance = server;
        }
        return instance;
    }

    private void listen() throws Exception {
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                return answer(request);
            }
        };
        http.setDispatcher(dispatcher);
        https.setDispatcher(dispatcher);
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(new File(dir, "stand-in.jks"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        https.useHttps(tls.getSocketFactory(), false);
        http.start(80);
        https.start(443);
    }

    private MockResponse answer(RecordedRequest request) {
        String path = path(request);
        if (path.isEmpty() && request.getBodySize() > 0) {
            String key = ByteString.of(request.getBody().clone().readByteArray()).sha1().hex();
            return json("{\"key\":\"" + key + "\",\"hash\":\"" + key + "\"}");
        }
        String body = answers.get(path);
        if (body == FAILED) {
            return new MockResponse().setResponseCode(500);
        }
        if (body == null) {
            File file = new File(dir, "data/" + path + ".json");
            if (!file.isFile()) {
                return new MockResponse().setResponseCode(404);
            }
            try {
                body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        return json(body);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static String path(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        return path.replaceAll("^/+", "");
    }

    /** The answer for one path (e.g. "userv2/login/login"), until reset(). */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /** Answers a path with HTTP 500, until reset(). */
    public void fail(String path) {
        answers.put(path, FAILED);
    }

    /** Forgets the answers tests set and the requests received. */
    public void reset() {
        answers.clear();
        received.clear();
    }

    /** The requests received for a path, oldest first. */
    public List<RecordedRequest> received(String path) {
        List<RecordedRequest> list = new ArrayList<>();
        for (RecordedRequest request : received) {
            if (path(request).equals(path)) list.add(request);
        }
        return list;
    }

    /** The fields of a form post (application/x-www-form-urlencoded). */
    public static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = request.getBody().clone().readUtf8();
        if (body.isEmpty()) return fields;
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }
}
