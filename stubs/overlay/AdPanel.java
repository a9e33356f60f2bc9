// Stand-in for the house-ads library's banner panel: a plain placeholder view over the top of the game.
package overlay;

import adstub.StubSettings;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;

public class AdPanel extends TextView {
    private final Activity activity;
    private final String name;
    private final AdPanelListener listener;
    private volatile boolean loading;
    private volatile boolean loaded;
    private int mode;

    public AdPanel(Activity activity, IFont font, ITextureRegion region, String name, AdPanelListener listener) {
        super(activity);
        this.activity = activity;
        this.name = name;
        this.listener = listener;
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setVisibility(INVISIBLE);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Loads later on the main looper, unless loaded or loading; the listener hears onPanelLoaded() when loaded. */
    public void load() {
        if (loading || loaded) return;
        loading = true;
        StubSettings.post(() -> {
            loading = false;
            if (StubSettings.noFill) {
                listener.onSecondaryEvent("house banner failed", "no fill");
            } else {
                loaded = true;
                listener.onPanelLoaded();
            }
        });
    }

    /** Starts serving: loads. */
    public void start() {
        load();
    }

    public void setBannerOfflineMode(int mode) {
        this.mode = mode;
    }

    /** Shows the panel at the top of the window. */
    public void show() {
        StubSettings.post(() -> {
            if (getParent() == null)
                activity.addContentView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            setText("House banner " + name + " (offline mode " + mode + ")");
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                listener.onEvent("house banner shown", name);
            }
        });
    }

    public void hide() {
        StubSettings.post(() -> setVisibility(INVISIBLE));
    }
}
