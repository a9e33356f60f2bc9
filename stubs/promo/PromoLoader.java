// Stand-in for the house-ads library's promo loader: an engine entity that loads a first and a second promo and shows each as a closable placeholder.
package promo;

import adstub.StubSettings;
import android.app.Activity;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.region.ITextureRegion;

public class PromoLoader extends Entity {
    private final Activity activity;
    private final String name;
    private final PromoListener listener;
    private volatile boolean loading;
    private volatile boolean first;
    private volatile boolean second;
    private int buttonMode;
    private int offlineMode;

    public PromoLoader(Activity activity, IFont font, ITextureRegion region, String name, Scene scene,
            PromoListener listener) {
        this.activity = activity;
        this.name = name;
        this.listener = listener;
        setVisible(false);
    }

    /** The first promo is loaded and not yet shown. */
    public boolean isLoaded() {
        return first;
    }

    /** A load is under way. */
    public boolean isLoading() {
        return loading;
    }

    /** The second promo is loaded and not yet shown. */
    public boolean hasSecond() {
        return second;
    }

    /** Loads both promos later on the main looper, unless a load runs or the first is still unshown. */
    public void load() {
        if (loading || first) return;
        loading = true;
        StubSettings.post(() -> {
            loading = false;
            if (StubSettings.noFill) {
                listener.onSecondaryEvent("house ad failed", "no fill");
            } else {
                first = true;
                second = true;
            }
        });
    }

    /** Goes on after a promo: hides it and loads the next. */
    public void proceed() {
        setVisible(false);
        load();
    }

    public void setButtonMode(int mode) {
        buttonMode = mode;
    }

    public void setOfflineMode(int mode) {
        offlineMode = mode;
    }

    public void showFirst() {
        show(true, false);
    }

    public void showSecond() {
        show(false, false);
    }

    public void showFirstOnExit() {
        show(true, true);
    }

    public void showSecondOnExit() {
        show(false, true);
    }

    private void show(final boolean useFirst, final boolean onExit) {
        if (useFirst) first = false;
        else second = false;
        final String key = useFirst ? "first" : "second";
        StubSettings.post(() -> {
            setVisible(true);
            listener.onEvent(onExit ? "house ad exit shown" : "house ad shown", key);
            String label = "House ad " + key + " " + name + " (button mode " + buttonMode + ", offline mode " + offlineMode + ")";
            StubSettings.showPlaceholder(activity, label, () -> {
                setVisible(false);
                if (onExit) listener.onFinished("house ad exit closed", key);
                else listener.onClose("house ad closed", key);
            });
        });
    }
}
