/*
 * Encodes an AlertMessage by hand, runs DispatchTask twice on the same alert, and inspects the
 * dialogs that Robolectric's ShadowAlertDialog records.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.async.AppContext;
import app.events.AlertMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** An alert shows as a dialog until it is answered, and never after. */
@RunWith(RobolectricTestRunner.class)
public class AlertOnceTest {
  @Test
  public void anAnsweredAlertDialogIsNotShownAgain() throws Exception {
    AppContext.init(RuntimeEnvironment.getApplication());
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ByteString.Output bytes = ByteString.newOutput();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    // Field 1 gives the alert the id 4711, and field 3 gives its message text, which the shown
    // dialog must carry.
    out.writeInt32(1, 4711);
    out.writeString(3, "A new level pack is out");
    out.writeBool(6, true);
    out.flush();
    AlertMessage alert = AlertMessage.parseFrom(bytes.toByteString().toByteArray());

    new DispatchTask(activity, alert).run();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(first.isShowing());
    assertEquals("A new level pack is out", shadowOf(first).getMessage().toString());
    // performClick returns true only when a click listener ran, so this also checks that the
    // negative button is wired.
    assertTrue(first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
    shadowOf(Looper.getMainLooper()).idle();
    // Answering with the negative button makes checkOutcome false for this alert.
    assertFalse(AlertStateHelper.checkOutcome(alert));

    new DispatchTask(activity, alert).run();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
    // The second dispatch still builds a new dialog but leaves it hidden, so the earlier answer
    // was kept.
    assertNotSame(first, second);
    assertFalse(second.isShowing());
  }
}
