/*
 * Thread factory that names its threads "BackgroundTask #1", "#2" and so on, counting from one.
 */
package app.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbered daemon threads for the BackgroundTask pool.
 */
final class BackgroundThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger();

  @Override
  public final Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, "BackgroundTask #" + count.incrementAndGet());
    // Daemon threads do not keep the JVM alive when the process exits.
    thread.setDaemon(true);
    return thread;
  }
}
