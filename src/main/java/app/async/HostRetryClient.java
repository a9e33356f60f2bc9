package app.async;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Random;

/**
 * Attempts HTTP requests on a number of hosts until it is successful.
 */
public final class HostRetryClient {
  static {
    new BoundedLinkedMap();
  }

  private final RequestBuilder hosts;
  private int lastIndex = -1;

  /**
   * Constructs an http host client for the given set of hosts.
   */
  public HostRetryClient(RequestBuilder hosts) {
    this.hosts = hosts;
  }

  public final byte[] post(String path, byte[] data) throws IOException {
    IOException exception = null;
    List urls = hosts.getUrls();
    // At most three attempts are made. lastIndex persists across calls, so later posts start at
    // the last host tried.
    for (int c = 0; c < 3; c++) {
      String host;
      synchronized (this) {
        int lastIndex1 = lastIndex;
        // When no host has been chosen yet, or the list has shrunk, start at a random host.
        if (lastIndex1 < 0 || lastIndex1 >= urls.size()) {
          lastIndex1 = new Random().nextInt(urls.size());
          lastIndex = lastIndex1;
        }
        host = (String) urls.get(lastIndex1) + path;
      }
      try {
        ResponseData httpData = HttpClient.getInstance().post(host, data);
        if (httpData.getCode() == HttpURLConnection.HTTP_OK) {
          return httpData.getData();
        } else if (httpData.getCode() == HttpURLConnection.HTTP_NO_CONTENT) {
          return null;
        } else {
          exception = new IOException("bad response " + httpData.getCode());
          // Codes below 500 stop retrying. 5xx codes and IOExceptions move on to the next host.
          if (httpData.getCode() < 500) {
            // Do not retry noticeable failures of the request.
            break;
          }
        }
      } catch (IOException e) {
        exception = e;
      }
      // Use next host in next attempt
      int numUrls = urls.size();
      synchronized (this) {
        // Wraps around, e.g. with 3 hosts, index 2 becomes 0.
        lastIndex = (lastIndex + 1) % numUrls;
      }
    }
    throw exception;
  }
}
