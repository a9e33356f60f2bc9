/*
 * Runs its single test through JUnitCore from main, launches the game with Host, then reads
 * commands from standard input and applies each to the engine, the dialogs, the ad settings or the
 * remote config. After each command it prints a snapshot of the scene, dialogs, ad area, started
 * activities, full-screen ads, analytics events, ad-server requests, sounds and vibration. The
 * snapshot clears one-shot records so each event prints once, and keeps counters (serverLines,
 * plays) for records it does not clear.
 */
package com.privanex.hairclipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;
import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The start: launches MainActivity under Robolectric and plays the host's part, reading one
 * command a line from standard input and printing what the player would see after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
  /**
   * Printed once at the start and again for any unknown verb.
   */
  static final String HELP = "commands: tap X Y | press X Y | move X Y | release X Y | back | wait MS"
      + " | click TEXT (a button or link of the dialog or the opened activity) | open (the last activity the app started)"
      + " | nofill on|off | config KEY VALUE (the remote config's server value, fetched at the next launch)"
      + " | restart | show | quit";

  final Host host = new Host();
  MainActivity activity;
  /**
   * Set by print() as it drains the started-activity record, so open uses the last start printed
   * before the command.
   */
  Intent lastStarted;
  /** The app's own activity last brought up with "open". */
  android.app.Activity opened;
  /**
   * Each sound's play count as of the last snapshot, keyed by identity, so a sound is reported
   * only when its count has grown since.
   */
  final Map<Object, Integer> plays = new IdentityHashMap<>();
  /**
   * How many ad-server requests are already printed; the received list is only read here, so this
   * index skips them.
   */
  int serverLines;

  public static void main(String[] args) {
    // Runs play() under the Robolectric runner, prints each failure's trace, and exits 0 only when
    // the test passed.
    Result result = JUnitCore.runClasses(Play.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void play() throws Exception {
    activity = host.launch();
    System.out.println(HELP);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null) {
      // Splits off the verb only: "tap 10 20" gives tap and "10 20"; a blank line gives an empty
      // verb and is skipped without a snapshot.
      String[] w = line.trim().split("\\s+", 2);
      if (w[0].isEmpty()) {
        continue;
      }
      System.out.println("> " + line.trim());
      // A runtime error from one command is printed, the snapshot still follows and the loop goes
      // on; a checked exception ends the test.
      try {
        if (!command(w[0], w.length > 1 ? w[1] : "")) {
          break;
        }
      } catch (RuntimeException e) {
        System.out.println("error: " + e);
      }
      print();
    }
    // Reached on quit or at the end of input.
    host.controller.pause().stop().destroy();
  }

  boolean command(String verb, String arg) throws Exception {
    // Verbs that return early handle their own time, and the rest share the 100 ms pass at the
    // end. touch() passes no time, so tap sends down and up back to back.
    switch (verb) {
      case "tap":
        touch(arg, TouchEvent.ACTION_DOWN);
        touch(arg, TouchEvent.ACTION_UP);
        break;
      case "press":
        touch(arg, TouchEvent.ACTION_DOWN);
        break;
      case "move":
        touch(arg, TouchEvent.ACTION_MOVE);
        break;
      case "release":
        touch(arg, TouchEvent.ACTION_UP);
        break;
      case "back":
        host.back();
        return true;
      case "wait":
        Host.pass(Long.parseLong(arg));
        return true;
      case "click":
        // The dialog is tried first; the opened activity is tried only when no dialog button or
        // link matched and it is not finishing.
        if (!Host.click(arg) && !(opened != null && !opened.isFinishing()
            && Host.click(opened.getWindow().getDecorView(), arg))) {
          System.out.println("no such button or link: " + arg);
        }
        Host.pass(100);
        return true;
      case "open":
        // Only starts of the app's own package are built, from the recorded intent itself so the
        // activity gets its extras; store and browser starts are printed but never opened.
        if (lastStarted == null || lastStarted.getComponent() == null
            || !lastStarted.getComponent().getPackageName().equals(activity.getPackageName())) {
          System.out.println("no activity of the app's own to open");
        } else {
          opened = Robolectric.buildActivity(
              Class.forName(lastStarted.getComponent().getClassName()).asSubclass(android.app.Activity.class),
              lastStarted).setup().get();
        }
        break;
      case "nofill":
        // Any argument other than on turns it off.
        adstub.StubSettings.noFill = arg.equals("on");
        break;
      case "config":
        String[] entry = arg.split("\\s+", 2);
        // The value may contain spaces; a key alone is stored with an empty value.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.server.put(entry[0], entry.length > 1 ? entry[1] : "");
        break;
      case "restart":
        activity = host.restart();
        return true;
      case "show":
        break;
      case "quit":
        return false;
      default:
        System.out.println(HELP);
    }
    Host.pass(100);
    return true;
  }

  void touch(String arg, int action) {
    // Needs two numbers separated by whitespace; fewer, or text that is not a number, raise a
    // runtime exception that play() prints.
    String[] xy = arg.split("\\s+");
    activity.mEngine.onTouchEvent(
        TouchEvent.obtain(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), action));
  }

  void print() {
    System.out.println("scene: " + activity.currentSceneName
        + (activity.isFinishing() ? " (the activity is finishing: the app is left)" : ""));
    // With no engine or no scene only the scene name line is printed.
    Scene scene = activity.mEngine == null ? null : activity.mEngine.getScene();
    if (scene != null) {
      Map<Object, String> regions = regionNames();
      for (int i = 0; i < scene.getChildCount(); i++) {
        printEntity(scene.getChildByIndex(i), "  ", regions);
      }
    }
    Dialog dialog = Host.dialog();
    if (dialog != null) {
      System.out.println("dialog:");
      printViews(dialog.getWindow().getDecorView(), "  ");
    }
    if (opened != null && !opened.isFinishing()) {
      System.out.println("activity " + opened.getClass().getSimpleName() + ":");
      printViews(opened.getWindow().getDecorView(), "  ");
    }
    // findViewById may give null, which printViews ignores.
    printViews(activity.findViewById(R.id.adLayout), "  ad area: ");
    Intent started;
    // Drains every start recorded since the last snapshot, printing each and keeping the last for
    // open.
    while ((started = Host.nextStarted()) != null) {
      lastStarted = started;
      System.out.println("activity started: " + started
          + (started.getData() != null ? " " + started.getDataString() : "")
          + (started.getExtras() != null ? " " + started.getExtras() : ""));
    }
    for (Object each : adstub.StubSettings.shown) {
      System.out.println("full-screen ad: " + each);
    }
    // Cleared after printing, so the next snapshot shows only ads shown since then.
    adstub.StubSettings.shown.clear();
    for (Object each : com.google.firebase.analytics.FirebaseAnalytics.events) {
      System.out.println("analytics: " + each);
    }
    com.google.firebase.analytics.FirebaseAnalytics.events.clear();
    java.util.List<String> received = adserver.AdServer.received();
    for (String each : received.subList(serverLines, received.size())) {
      System.out.println("ad server received: " + each);
    }
    serverLines = received.size();
    if (activity.mEngine != null) {
      // Music is printed on every snapshot while it plays, unlike sounds, which print only when
      // their play count rises.
      for (Music music : activity.mEngine.getMusicManager().getAudioEntities()) {
        if (music.isPlaying()) {
          System.out.println("music playing: " + music.getAssetPath()
              + (music.isLooping() ? " (looping)" : ""));
        }
      }
      for (BaseAudioEntity sound : activity.mEngine.getSoundManager().getAudioEntities()) {
        // put returns the count stored last time; a sound never seen counts from zero, so one
        // played twice before its first snapshot prints once.
        Integer before = plays.put(sound, sound.getPlayCount());
        if (sound.getPlayCount() > (before == null ? 0 : before)) {
          System.out.println("sound played: " + sound.getAssetPath());
        }
      }
    }
    ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Application.VIBRATOR_SERVICE));
    if (vibrator.isVibrating()) {
      System.out.println("vibrating: pattern " + java.util.Arrays.toString(vibrator.getPattern())
          + " repeat " + vibrator.getRepeat());
    }
  }

  void printEntity(IEntity entity, String indent, Map<Object, String> regions) {
    String name = "";
    // A sprite whose texture region is held in a MainActivity field is prefixed with that field's
    // name; each child prints two spaces deeper.
    if (entity instanceof Sprite && regions.containsKey(((Sprite) entity).getTextureRegion())) {
      name = "[" + regions.get(((Sprite) entity).getTextureRegion()) + "] ";
    }
    System.out.println(indent + name + entity);
    for (int i = 0; i < entity.getChildCount(); i++) {
      printEntity(entity.getChildByIndex(i), indent + "  ", regions);
    }
  }

  /** The game's texture regions by their field names, to name the sprites that show them. */
  Map<Object, String> regionNames() {
    Map<Object, String> names = new IdentityHashMap<>();
    // Only fields declared on MainActivity itself whose type is in the engine's texture-region
    // package; null fields are skipped, and putIfAbsent keeps the first name when two fields hold
    // the same region.
    for (Field field : MainActivity.class.getDeclaredFields()) {
      if (field.getType().getName().startsWith("org.andengine.opengl.texture.region")) {
        try {
          field.setAccessible(true);
          Object region = field.get(activity);
          if (region != null) {
            names.putIfAbsent(region, field.getName());
          }
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return names;
  }

  static void printViews(View view, String indent) {
    // A hidden view is skipped together with its whole subtree.
    if (view == null || !view.isShown()) {
      return;
    }
    if (view instanceof WebView) {
      String page = Host.page((WebView) view);
      // Calling Host.page first loads the page as a side effect; the printed URL is cut at its
      // first &, so later query parameters are not shown.
      System.out.println(indent + "web page: " + shadowOf((WebView) view).getLastLoadedUrl().split("&")[0]);
      for (String text : page == null ? java.util.List.<String>of() : Host.pageTexts(page)) {
        System.out.println(indent + "  " + text);
      }
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      String text = ((TextView) view).getText().toString().trim().replace("\n", " / ");
      // Clickable text is bracketed like page links, so what a click command can hit is visible;
      // line breaks print as " / ".
      System.out.println(indent + (view.hasOnClickListeners() ? "[" + text + "]" : text));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printViews(((ViewGroup) view).getChildAt(i), indent);
      }
    }
  }
}
