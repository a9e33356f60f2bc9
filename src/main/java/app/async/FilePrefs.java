/*
 * Keeps string and long preferences in memory and mirrors them to files/ab/<name>.dat, with one
 * shared instance per name. getInstance loads that file or, on first use, imports the matching
 * SharedPreferences XML. PrefsEditor changes the maps under the instance lock, and apply bumps
 * version and calls scheduleWrite, which posts a write to the main handler 100 ms later.
 * writeToFile encodes a snapshot of both maps with protobuf primitives into a temporary file that
 * then replaces the target. The version and writtenVersion counters let a write return early when
 * nothing changed since the last one.
 */
package app.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Persists String and long values in a file, similar to SharedPreferences.
 */
public final class FilePrefs {

  /**
   * Maps each preference name to its FilePrefs under its own lock; entries are never removed, so
   * every caller using one name shares one object and its state.
   */
  private static final HashMap cache = new HashMap();

  final File file;

  /*
   * The following data has to be synchronized through synchronized(this).
   */
  final Map stringValues = new HashMap();
  final Map longValues = new HashMap();

  /**
   * Only the call that switches this from false to true posts a write task; while it stays true,
   * further scheduleWrite calls post nothing.
   */
  final AtomicBoolean writeScheduled = new AtomicBoolean();
  /**
   * version counts applied edits, and writtenVersion holds the version last written, starting at
   * -1 so the first writeToFile call always writes.
   */
  final AtomicInteger version = new AtomicInteger(0);
  final AtomicInteger writtenVersion = new AtomicInteger(-1);

  /**
   * A kind 3 RunnableTask, whose run calls writeToFile for this store.
   */
  Runnable writer = new RunnableTask(this);

  private FilePrefs(File file) {
    this.file = file;
  }

  /**
   * Returns a FilePrefs object representing a preference file with the
   * specified name.
   */
  public static FilePrefs getInstance(String name, Context context) {
    FilePrefs prefs;
    synchronized (cache) {
      prefs = (FilePrefs) cache.get(name);
      if (prefs == null) {
        File file = context.getFilesDir();
        file = new File(file, "ab");
        file.mkdirs();
        file = new File(file, name + ".dat");
        prefs = new FilePrefs(file);
        if (file.exists()) {
          prefs.load();
        } else {
          // Import values from the normal shared preferences if they exist.
          String parent = context.getFilesDir().getParent();
          // The XML import only happens while no .dat file exists; once one is written, it is read
          // instead.
          File sharedPrefsDir = new File(parent, "shared_prefs");
          File sharedPrefsFile = new File(sharedPrefsDir, name + ".xml");
          if (sharedPrefsFile.exists()) {
            prefs.importFrom(context.getSharedPreferences(name, 0));
          }
        }
        // Cached only after loading, all under the cache lock, so a second caller never receives a
        // half-filled instance.
        cache.put(name, prefs);
      }
    }
    return prefs;
  }

  private synchronized void importFrom(SharedPreferences prefs) {
    Map<String, ?> newValues = prefs.getAll();
    for (Map.Entry<String, ?> entry : newValues.entrySet()) {
      Object value = entry.getValue();
      if (value instanceof String) {
        // Integers and longs become longs and booleans become 1 or 0; anything else, such as a
        // float or a string set, is logged and dropped.
        stringValues.put(entry.getKey(), (String) value);
      } else if (value instanceof Integer) {
        longValues.put(entry.getKey(), ((Integer) value).longValue());
      } else if (value instanceof Long) {
        longValues.put(entry.getKey(), (Long) value);
      } else if (value instanceof Boolean) {
        longValues.put(entry.getKey(), ((Boolean) value).booleanValue() ? 1L : 0L);
      } else {
        // Other types, such as floats, are only logged.
        Logger.warnIllegalState("Unhandled value type: "
            + " " + entry.getKey() + " " + value + " " + value.getClass());
      }
    }
    // Counts the import as an edit so the imported values get written to the .dat file.
    version.incrementAndGet();
    scheduleWrite(this);
  }

  static void scheduleWrite(FilePrefs store) {
    if (store.writeScheduled.compareAndSet(false, true)) {
      ThreadUtils.mainHandler.postDelayed(new DeferredTask(store), 100);
    }
  }

  /**
   * Returns an editor for this FilePrefs object.
   *
   * @return Editor that is used to edit this FilePrefs object.
   */
  public final Editor edit() {
    return new PrefsEditor(this);
  }

  static void writeToFile(FilePrefs store, File file) throws IOException {
    // Locking on writtenVersion lets only one write run at a time, so two writers cannot
    // interleave on the temporary file.
    synchronized (store.writtenVersion) {
      // The version is read before the snapshot; an edit applied after this read raises version
      // past it. Example: version 3 is read and writtenVersion ends as 3, while an apply meanwhile
      // makes version 4, so the next call still writes.
      int ver = store.version.get();
      if (ver <= store.writtenVersion.get()) {
        // Current value was already written out.
        return;
      }
      ByteArrayOutputStream outStream = new ByteArrayOutputStream(32 * 1024);
      CodedOutputStream writer = CodedOutputStream.newInstance(outStream, 128);

      Map<String, String> stringVals;
      Map<String, Long> longVals;
      synchronized (store) {
        // Copies the maps under the store lock so editors can keep changing them while the copies
        // are encoded.
        stringVals = new HashMap<String, String>(store.stringValues);
        longVals = new HashMap<String, Long>(store.longValues);
      }

      // Layout: key and value strings, each length-prefixed, then the marker string, then keys
      // each followed by a varint long, then the marker again; load reads in the same order.
      for (Map.Entry<String, String> entry : stringVals.entrySet()) {
        writer.writeStringNoTag(entry.getKey());
        writer.writeStringNoTag(entry.getValue());
      }
      writer.writeStringNoTag("~~%%!!");
      for (Map.Entry<String, Long> entry : longVals.entrySet()) {
        writer.writeStringNoTag(entry.getKey());
        writer.writeInt64NoTag(entry.getValue());
      }
      writer.writeStringNoTag("~~%%!!");
      writer.flush();

      outStream.close();

      byte[] result = outStream.toByteArray();
      // Writing to a sibling temporary file and renaming it keeps the old file intact if writing
      // stops halfway.
      File tmpFile = new File(file.getPath() + ".tmp");

      writeBytes(tmpFile, result);

      makeWritable(file);
      if (!tmpFile.renameTo(file)) {
        Logger.warnIllegalState("rename " + tmpFile + " to " + file + " failed.");
        // Cannot rename file to existing file.
        if (!file.delete()) {
          Logger.warnIllegalState("unable to delete file " + file);
        }
        // If deleting and renaming again both fail, the bytes are written straight to the target
        // instead.
        boolean renamed = false;
        if (!tmpFile.exists()) {
          Logger.warnIllegalState("temp file is gone after failed rename " + tmpFile);
        } else if (tmpFile.renameTo(file)) {
          renamed = true;
          Logger.warnIllegalState("rename succeeded after deleting target file");
        }
        if (!renamed) {
          Logger.warnIllegalState("writing file directly");
          writeBytes(file, result);
        }
      }
      // Only reached when no IOException escaped, so a failed write leaves writtenVersion behind
      // and a later call tries again.
      store.writtenVersion.set(ver);
    }
  }

  static void makeWritable(File file) {
    if (file.exists() && !file.canWrite()) {
      Logger.warnIllegalState("making file " + file + " writable.");
      file.setWritable(true);
    }
  }

  static void writeBytes(File file, byte[] result) throws IOException {
    makeWritable(file);
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(file);
      fileOutputStream.write(result);
    } finally {
      IoUtils.closeQuietly(fileOutputStream);
    }
  }

  private void load() {
    InputStream inStream = null;
    try {
      inStream = new BufferedInputStream(new FileInputStream(file), 32 * 1024);

      CodedInputStream reader = CodedInputStream.newInstance(inStream);

      synchronized (this) {
        while (true) {
          String key = reader.readString();
          // A key equal to the marker string ends the section here, so stored keys must differ
          // from it.
          if ("~~%%!!".equals(key)) {
            break;
          }
          String s = reader.readString();
          stringValues.put(key, s);
        }
        while (true) {
          String key = reader.readString();
          if ("~~%%!!".equals(key)) {
            break;
          }
          long n = reader.readInt64();
          longValues.put(key, n);
        }
      }

      inStream.close();
    } catch (Exception e) {
      IoUtils.closeQuietly(inStream);
      Logger.warn("Error reading from " + file, e);
      // Values read before the failure stay in the maps. A malformed file is deleted so a later
      // load does not meet it again, while other errors leave the file in place.
      if (e instanceof InvalidProtocolBufferException) {
        try {
          file.delete();
        } catch (Exception e2) {
        }
      }
    }
  }

  public final synchronized int getInt(String key, int defVal) {
    Long x = (Long) longValues.get(key);
    if (x == null) {
      return defVal;
    }
    // Values beyond int range keep only their low 32 bits: 4294967297L returns 1.
    return x.intValue();
  }

  public final synchronized long getLong(String key, long defVal) {
    Long x = (Long) longValues.get(key);
    if (x == null) {
      return defVal;
    }
    return x;
  }

  /**
   * Retrieves a stored String value.
   *
   * @param key
   *            The name of the preference to retrieve.
   * @param defValue
   *            Value to return if this preference does not exist.
   * @return Returns the preference value if it exists, or defValue.
   */
  public final synchronized String getString(String key, String defValue) {
    String s = (String) stringValues.get(key);
    return s != null ? s : defValue;
  }

  /**
   * Checks whether the preferences contains a preference.
   *
   * @param key
   *            The name of the preference to check.
   * @return Returns true if the preference exists in the preferences,
   *         otherwise false.
   */
  public final synchronized boolean contains(String key) {
    return stringValues.containsKey(key) || longValues.containsKey(key);
  }
}
