// Stand-in for the ad server the SDK posts to: a loopback HTTP server answering its actions.
package adserver;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import app.async.AppContext;
import app.async.SharedPrefsManager;

/**
 * Answers POST {@code <base>/api/pb?action=<x>} and {@code <base>/api/mediation?action=<x>} with
 * the handler registered for the action (204 when none is). "up" answers a Wrapper with the
 * settings of settings.txt and the server keys that point the SDK here; "ev", "imp" and "log" answer
 * an empty Wrapper; "conf" answers a mediation config of the data file's networks, "stat" nothing;
 * "int" and "ow" (GETs) are the interstitial and offerwall pages, "click" a redirect to the clicked
 * offer's store page, "ad" the data file's candidates of the requested kind.
 * Every request is recorded, "up" with its fields named.
 */
public final class AdServer {
  /** Answers one action; null means no content (204). */
  public interface Handler {
    byte[] handle(String action, byte[] body) throws IOException;
  }

  /** The SDK's server-setting keys (ServerUrls) that name a host. */
  static final String[] SERVER_KEYS = {"pserver", "adserver", "owserver", "medserver"};
  /** The fields of the settings request "up" (UpdateRequest), by number. */
  static final String[] UP_FIELDS = {"", "advertising id", "opt-out", "referrer", "referrer click",
      "install begin", "instance id", "device id", "first install", "packages", "packages 7 days",
      "packages 30 days", "flags"};
  private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();
  private static final List<String> received = Collections.synchronizedList(new ArrayList<>());
  private static HttpServer server;
  private static String baseUrl;

  static {
    handlers.put("up", (action, body) -> wrapper(settings()));
    handlers.put("ev", (action, body) -> new byte[0]);
    handlers.put("imp", (action, body) -> new byte[0]);
    handlers.put("log", (action, body) -> new byte[0]);
    handlers.put("conf", (action, body) -> mediationConfig());
    handlers.put("stat", (action, body) -> new byte[0]);
    handlers.put("int", (action, body) -> offerPage(false));
    handlers.put("ow", (action, body) -> offerPage(true));
    handlers.put("ad", (action, body) -> candidates(body));
  }

  private AdServer() {
  }

  public static void register(String action, Handler handler) {
    handlers.put(action, handler);
  }

  /**
   * Starts the server once and writes its URL under the server-setting keys, in the preferences
   * ServerUrls reads. Returns the base URL.
   */
  public static synchronized String start(Context context) throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", AdServer::serve);
      server.start();
      baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }
    if (AppContext.getContext() == null) {
      AppContext.init(context);
    }
    SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getIntPrefs().edit();
    for (String key : SERVER_KEYS) {
      editor.putString(key, baseUrl);
    }
    editor.commit();
    return baseUrl;
  }

  /** What the server received, one line a request: action, then the request's fields. */
  public static List<String> received() {
    synchronized (received) {
      return new ArrayList<>(received);
    }
  }

  private static void serve(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    String action = query != null && query.startsWith("action=") ? query.substring(7).split("&")[0] : "";
    byte[] body;
    try (InputStream in = exchange.getRequestBody()) {
      body = in.readAllBytes();
    }
    if (action.equals("click")) {
      // A click on an offer of the page: recorded, and led on to the offer's store page.
      String id = query.substring(query.indexOf("&id=") + 4);
      received.add("click " + id);
      exchange.getResponseHeaders().set("Location", "market://details?id=" + id);
      exchange.sendResponseHeaders(302, -1);
      exchange.close();
      return;
    }
    received.add(action + " " + describe(body, action.equals("up") ? UP_FIELDS : null));
    Handler handler = handlers.get(action);
    byte[] answer = handler == null ? null : handler.handle(action, body);
    if (answer == null) {
      exchange.sendResponseHeaders(204, -1);
    } else {
      exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(answer);
      }
    }
    exchange.close();
  }

  /**
   * Top-level fields as {number:value}, or {name=value} with the names given; strings shown as
   * text, sub-messages by their size.
   */
  static String describe(byte[] message, String[] names) {
    StringBuilder b = new StringBuilder("{");
    try {
      CodedInputStream in = CodedInputStream.newInstance(message);
      for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
        if (b.length() > 1) {
          b.append(',');
        }
        int field = WireFormat.getTagFieldNumber(tag);
        b.append(names == null ? field + ":" : names[field] + "=");
        switch (WireFormat.getTagWireType(tag)) {
          case WireFormat.WIRETYPE_VARINT:
            b.append(in.readInt64());
            break;
          case WireFormat.WIRETYPE_LENGTH_DELIMITED:
            byte[] bytes = in.readByteArray();
            String text = new String(bytes, StandardCharsets.UTF_8);
            b.append(text.chars().allMatch(c -> c >= 32 && c < 127) ? text : "<" + bytes.length + " bytes>");
            break;
          default:
            in.skipField(tag);
            b.append('?');
        }
      }
    } catch (IOException e) {
      b.append("<bad>");
    }
    return b.append('}').toString();
  }

  /** The SettingsBatch of the "up" answer: settings.txt plus the server keys. */
  private static byte[] settings() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    for (String key : SERVER_KEYS) {
      out.writeByteArray(1, item(key, baseUrl, false));
    }
    for (String line : Files.readAllLines(dataFile().toPath(), StandardCharsets.UTF_8)) {
      String[] parts = line.trim().split(" ", 3);
      if (parts.length == 3 && (parts[0].equals("item") || parts[0].equals("extra"))) {
        out.writeByteArray(parts[0].equals("item") ? 1 : 2,
            item(parts[1], parts[2].replace("$server", baseUrl), false));
      }
    }
    out.writeBool(5, true);
    out.flush();
    return bytes.toByteArray();
  }

  /**
   * The mediation config answered to "conf": one ad (network (1), primary id (2), identifier (4))
   * and weight (2) per "mediation <network number> <id> <weight>" line of the data file, a token
   * (3) and a time to live of an hour (4).
   */
  private static byte[] mediationConfig() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    int n = 0;
    for (String line : Files.readAllLines(dataFile().toPath(), StandardCharsets.UTF_8)) {
      String[] parts = line.trim().split(" ");
      if (parts.length == 4 && parts[0].equals("mediation")) {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        CodedOutputStream adOut = CodedOutputStream.newInstance(ad);
        adOut.writeInt32(1, Integer.parseInt(parts[1]));
        adOut.writeString(2, parts[2]);
        adOut.writeByteArray(4, ("standin-" + n++).getBytes(StandardCharsets.UTF_8));
        adOut.flush();
        out.writeByteArray(1, ad.toByteArray());
        out.writeFloat(2, Float.parseFloat(parts[3]));
      }
    }
    out.writeString(3, "standin");
    out.writeInt32(4, 3600);
    out.flush();
    return bytes.toByteArray();
  }

  /**
   * The interstitial page "inturl" names, or the offerwall's: the data file's "offer <package>
   * <title>" lines, each calling the SDK's adApi bridge with a click URL that leads through "click"
   * to its store page, the interstitial's link to the offerwall and a close button. Its script
   * hands the bridge the offers shown (an ImpressionData: state (1), entries (2) of package (1)
   * and label (2), gzipped, in Base64) and asks which it may show.
   */
  private static byte[] offerPage(boolean offerwall) throws IOException {
    StringBuilder page = new StringBuilder("<html><body><h1>")
        .append(offerwall ? "All our apps" : "Apps you may like").append("</h1>\n");
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    CodedOutputStream data = CodedOutputStream.newInstance(shown);
    data.writeString(1, "standin");
    int index = 0;
    for (String line : Files.readAllLines(dataFile().toPath(), StandardCharsets.UTF_8)) {
      String[] parts = line.trim().split(" ", 3);
      if (parts.length == 3 && parts[0].equals("offer")) {
        page.append("<p><a onclick=\"adApi.appClicked('").append(parts[1]).append("','").append(index)
            .append("','','").append(baseUrl).append("/api/pb?action=click&id=").append(parts[1])
            .append("',").append(index++).append(")\">").append(parts[2]).append("</a></p>\n");
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        CodedOutputStream e = CodedOutputStream.newInstance(entry);
        e.writeString(1, parts[1]);
        e.writeString(2, parts[2]);
        e.flush();
        data.writeByteArray(2, entry.toByteArray());
      }
    }
    data.flush();
    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
    try (GZIPOutputStream zip = new GZIPOutputStream(zipped)) {
      zip.write(shown.toByteArray());
    }
    page.append(offerwall ? "" : "<p><a onclick=\"adApi.showOfferWall()\">More apps</a></p>\n")
        .append("<p><a onclick=\"adApi.close()\">Close</a></p>\n<script>adApi.setImpressionParams('")
        .append(Base64.getEncoder().encodeToString(zipped.toByteArray()))
        .append("'); adApi.getShowableOffers();</script></body></html>");
    return page.toString().getBytes(StandardCharsets.UTF_8);
  }

  /**
   * The AppResponse answered to "ad": one candidate (package (1), weight (2), title (3)) for each
   * "candidate <kind> <package> <weight> <title>" line of the data file whose kind is the
   * request's (1; 1 interstitial, 2 banner); none is no content.
   */
  private static byte[] candidates(byte[] request) throws IOException {
    int kind = 0;
    CodedInputStream in = CodedInputStream.newInstance(request);
    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
      if (tag == 8) {
        kind = in.readEnum();
      } else {
        in.skipField(tag);
      }
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    for (String line : Files.readAllLines(dataFile().toPath(), StandardCharsets.UTF_8)) {
      String[] parts = line.trim().split(" ", 5);
      if (parts.length == 5 && parts[0].equals("candidate") && Integer.parseInt(parts[1]) == kind) {
        ByteArrayOutputStream candidate = new ByteArrayOutputStream();
        CodedOutputStream candidateOut = CodedOutputStream.newInstance(candidate);
        candidateOut.writeString(1, parts[2]);
        candidateOut.writeInt32(2, Integer.parseInt(parts[3]));
        candidateOut.writeString(3, parts[4]);
        candidateOut.flush();
        out.writeByteArray(1, candidate.toByteArray());
      }
    }
    out.flush();
    return bytes.size() == 0 ? null : bytes.toByteArray();
  }

  private static File dataFile() {
    return new File(System.getProperty("adserver.data", "stubs/adserver/settings.txt"));
  }

  /** An Item: name (1), value (2), removal flag (4). */
  public static byte[] item(String name, String value, boolean remove) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    out.writeString(1, name);
    if (value != null) {
      out.writeString(2, value);
    }
    if (remove) {
      out.writeBool(4, true);
    }
    out.flush();
    return bytes.toByteArray();
  }

  /**
   * A SettingsBatch of the given items (field 1, server settings) and extra items (field 2), with
   * the flags that clear each set first.
   */
  public static byte[] batch(List<byte[]> items, List<byte[]> extraItems, boolean clearItems,
      boolean clearExtras) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    for (byte[] item : items) {
      out.writeByteArray(1, item);
    }
    for (byte[] item : extraItems) {
      out.writeByteArray(2, item);
    }
    if (clearItems) {
      out.writeBool(3, true);
    }
    if (clearExtras) {
      out.writeBool(4, true);
    }
    out.flush();
    return bytes.toByteArray();
  }

  /** A Wrapper holding the given SettingsBatch. */
  public static byte[] wrapper(byte[] batch) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    out.writeByteArray(1, batch);
    out.flush();
    return bytes.toByteArray();
  }
}
