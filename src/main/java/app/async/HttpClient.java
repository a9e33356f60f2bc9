/*
 * Singleton that opens one HttpURLConnection per request with fixed timeouts and a cached user
 * agent. It sends an optional body, then reads the whole response into a ResponseData before
 * disconnecting.
 */
package app.async;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET and POST of bytes. Any status code is returned with its body; only transport
 * failures throw.
 */
public final class HttpClient {
  private static final HttpClient instance = new HttpClient();

  public static HttpClient getInstance() {
    return instance;
  }

  public final ResponseData post(String url, byte[] data) throws IOException {
    HttpURLConnection connection = open(url);
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    // Fixed-length streaming sends the body without buffering it again and sets Content-Length to
    // data.length; null data throws here.
    connection.setFixedLengthStreamingMode(data.length);
    connection.setRequestProperty("Content-Type", "application/octet-stream");
    OutputStream out = connection.getOutputStream();
    try {
      out.write(data);
    } finally {
      out.close();
    }
    return read(connection);
  }

  public final ResponseData fetch(String url) throws IOException {
    return read(open(url));
  }

  private static HttpURLConnection open(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(30000);
    connection.setRequestProperty("User-Agent", (String) AppCaches.getUserAgentCache().get());
    return connection;
  }

  private static ResponseData read(HttpURLConnection connection) throws IOException {
    try {
      int code = connection.getResponseCode();
      // Responses with status 400 or above come through the error stream, which may be null; the
      // body is then empty, so a 404 with no body gives ResponseData(404, an empty array).
      InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      if (in != null) {
        try {
          byte[] buffer = new byte[8192];
          for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
          }
        } finally {
          in.close();
        }
      }
      return new ResponseData(code, body.toByteArray());
    } finally {
      // disconnect runs even when reading throws, so the connection is released on every path.
      connection.disconnect();
    }
  }
}
