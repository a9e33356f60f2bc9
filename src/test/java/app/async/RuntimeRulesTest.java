/*
 * Exercises runtime helpers against a local JDK HttpServer. Its /s/ handler answers with the
 * status code named in the path and echoes the request body. The HTTP tests count handler calls to
 * see how HostRetryClient moves across hosts on client errors, server errors and refused
 * connections. The other tests cover FilePrefs persistence and AutoSizeTextView re-measuring.
 */
package app.async;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeRulesTest {
  private HttpServer server;
  private final AtomicInteger requests = new AtomicInteger();

  @Before
  public void setUp() throws IOException {
    AppContext.init(RuntimeEnvironment.getApplication());
    // Port 0 takes any free port, and host() reads the bound port back, so no fixed port can
    // clash.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // The status is the last path segment, e.g. /s/204.
    server.createContext("/s/", exchange -> {
      requests.incrementAndGet();
      String path = exchange.getRequestURI().getPath();
      int code = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
      byte[] body = exchange.getRequestBody().readAllBytes();
      if (code == 204) {
        // A length of -1 sends no body, which the client returns as null.
        exchange.sendResponseHeaders(204, -1);
      } else {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
      exchange.close();
    });
    server.start();
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  private String host() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/s";
  }

  private byte[] post(String hosts, String path) throws IOException {
    // Every post sends the bytes {1, 2, 3}, so a 200 answer echoes exactly those back.
    return new HostRetryClient(RequestBuilder.of(hosts)).post(path, new byte[] {1, 2, 3});
  }

  @Test
  public void filePrefsSurviveANewInstance() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    FilePrefs prefs = FilePrefs.getInstance("rules_test", context);
    prefs.edit().putString("name", "value").putLong("big", 1L << 40).putInt("neg", -7).apply();
    // The write is posted on the main looper after 100 ms, then runs on the pool.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    // Waits up to 2 s (100 x 20 ms) until the written version reaches the edit version, so the
    // file is on disk before the reload.
    for (int i = 0; i < 100 && prefs.writtenVersion.get() < prefs.version.get(); i++) {
      Thread.sleep(20);
    }

    // Clearing the static instance cache makes getInstance build a new object that must read the
    // file; the identity check confirms it.
    Field cache = FilePrefs.class.getDeclaredField("cache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
    FilePrefs reloaded = FilePrefs.getInstance("rules_test", context);
    assertTrue(reloaded != prefs);
    assertEquals("value", reloaded.getString("name", null));
    // 1L << 40 does not fit in an int, so this checks that longs keep their full width.
    assertEquals(1L << 40, reloaded.getLong("big", 0));
    assertEquals(-7, reloaded.getInt("neg", 0));
    assertTrue(reloaded.contains("name"));
  }

  @Test
  public void autoSizeTextTakesASizeSetAfterAMeasure() {
    AutoSizeTextView view = new AutoSizeTextView(RuntimeEnvironment.getApplication());
    view.setText("Ad");
    view.setTextSize(0, 20f);
    int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
    view.measure(spec, spec);
    view.setTextSize(0, 12f);
    view.measure(spec, spec);
    assertEquals(12f, view.getTextSize(), 0.1f);
  }

  @Test
  public void successCodes() throws IOException {
    assertArrayEquals(new byte[] {1, 2, 3}, post(host(), "/200"));
    assertNull(post(host(), "/204"));
  }

  @Test
  public void clientErrorStopsAtOnce() {
    try {
      post(host(), "/404");
      fail();
    } catch (IOException e) {
      assertEquals("bad response 404", e.getMessage());
    }
    // A 4xx answer is not retried: the handler ran once.
    assertEquals(1, requests.get());
  }

  @Test
  public void serverErrorMovesOn() throws IOException {
    try {
      post(host(), "/503");
      fail();
    } catch (IOException e) {
      assertEquals("bad response 503", e.getMessage());
    }
    // With a single host, a 5xx answer is tried three times in all before the error is thrown.
    assertEquals(3, requests.get());

    // Whichever host is tried first, the 5xx one is left for the next.
    requests.set(0);
    assertArrayEquals(new byte[] {1, 2, 3}, post(host() + "/500," + host() + "/200", ""));
    // Either the 200 host answers first (one request), or the 500 host fails once and the next one
    // succeeds (two).
    assertTrue(requests.get() <= 2);
  }

  @Test
  public void ioErrorMovesOn() throws IOException {
    int closedPort;
    // Binding port 0 and closing the socket at once leaves a port that refuses connections.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    String hosts = "http://127.0.0.1:" + closedPort + "/s/200," + host() + "/200";
    // Four rounds, so whichever host is tried first, a refused connection falls through to the
    // working one.
    for (int i = 0; i < 4; i++) {
      assertArrayEquals(new byte[] {1, 2, 3}, post(hosts, ""));
    }
  }
}
