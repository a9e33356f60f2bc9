// Stand-in support shared by the outside ad SDK stand-ins (AdMob, Unity Ads, house ads): the no-fill setting, main-looper callbacks, the closable full-screen placeholder and the log of shown ads.
package adstub;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubSettings {

    /**
     * When true, every ad stand-in answers each load with a no-fill error. Starts from the system
     * property adstub.noFill (-Dadstub.noFill=true); a host may also set it.
     */
    public static volatile boolean noFill = Boolean.getBoolean("adstub.noFill");

    /** One line per full-screen ad shown, oldest first, for a host to print. */
    public static final List<String> shown = Collections.synchronizedList(new ArrayList<String>());

    private StubSettings() {
    }

    /** Runs the task later on the main looper, as the real SDKs call back. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Shows a plain full-screen placeholder with a Close button; onClose runs once when the player
     * closes it (the button or back). Call on the main thread.
     */
    public static AlertDialog showPlaceholder(Context context, String label, final Runnable onClose) {
        shown.add(label);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Advertisement")
                .setMessage(label)
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
