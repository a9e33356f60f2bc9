/*
 * Hosts an SDK screen in its own activity. launch copies the caller's arguments into the intent
 * extras, and getArguments hands them back to the ScreenController. Each lifecycle callback is
 * forwarded to the controller, which builds the view and saves its state. ScreenHost queries are
 * answered by the activity itself: close finishes it, and it always counts as in the foreground.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.appbrain.core.BaseScreen;
import com.appbrain.core.ScreenController;
import com.appbrain.core.ScreenHost;

/**
 * Shows one of the SDK's screens full-screen when it can't be shown as a dialog; the screen is
 * named by the intent's extras, the same arguments the dialog gets.
 */
public final class AppBrainActivity extends Activity implements ScreenHost {
    private final ScreenController controller = new ScreenController();

    public static void launch(Activity activity, Bundle arguments) {
        Intent intent = new Intent(activity, AppBrainActivity.class);
        // The arguments travel as extras, so the recreated activity still has them through
        // getIntent.
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state goes to the controller so that a recreated activity can restore its
        // screen; the view is wrapped before it is set.
        setContentView(BaseScreen.decorate(controller.createView(this, savedInstanceState)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    protected void onPause() {
        // The controller pauses, and below stops, before the activity's own callback runs.
        controller.onPauseScreen();
        super.onPause();
    }

    @Override
    protected void onStop() {
        controller.onStopScreen();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        controller.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The controller's state goes into the same bundle after the platform's, and onCreate
        // passes that bundle back later.
        controller.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        // The controller may consume the back press; only if it does not does the activity take
        // its default action and finish.
        if (!controller.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isReady() {
        // As for the dialog host, "ready" is gone: the screen's dismissal is reported then.
        return isFinishing();
    }

    @Override
    public boolean isInForeground() {
        return true;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Bundle getArguments() {
        Bundle extras = getIntent().getExtras();
        // Never returns null: an intent without extras yields an empty bundle.
        return extras == null ? new Bundle() : extras;
    }
}
