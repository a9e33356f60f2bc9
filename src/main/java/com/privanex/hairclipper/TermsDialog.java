/*
 * Builds and shows the consent dialog, whose listeners share this object's activity, dialog and
 * accepted fields. consentMode 0 makes the dialog non-cancelable, leaves out the Cancel button and
 * presets accepted to true. In any other mode, a dismissal without acceptance makes
 * DialogDismissListener restore ads and "startScene". Link clicks are handled by TermsLinkListener
 * and PolicyLinkListener, which read and close the same dialog.
 */
package com.privanex.hairclipper;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class TermsDialog {

    final MainActivity activity;

    /**
     * Null until show() runs, so listeners that call dialog.dismiss() depend on show() having run
     * first.
     */
    AlertDialog dialog = null;
    boolean accepted = false;

    /**
     * The flag argument is ignored.
     */
    public TermsDialog(MainActivity act, int flag) {
        this.activity = act;
    }

    /**
     * Builds and shows the terms and privacy dialog. It hides the banners first and switches the
     * scene name while the dialog is up.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);
        builder.setTitle(R.string.termsandpp);
        if (activity.consentMode == 0) builder.setCancelable(false);
        ScrollView scrollView = new ScrollView(this.activity.getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(this.activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        TextView textView = new TextView(this.activity.activity);
        textView.setText(R.string.gdpr);
        linearLayout.addView(textView);
        textView = new TextView(this.activity.activity);
        textView.setText(R.string.privacypolicy);
        // Clicking this text uses mode 0, which sets consentMode to 2, saves the consent and
        // dismisses the dialog.
        textView.setOnClickListener(new TermsLinkListener(this, 0));
        linearLayout.addView(textView);
        textView = new TextView(this.activity.activity);
        textView.setText(R.string.menuhc24);
        linearLayout.addView(textView);
        textView = new TextView(this.activity.activity);
        // The leading newline adds a blank line above the link, and the underline covers the whole
        // span, newline included.
        SpannableString span = new SpannableString("\nPrivacy Policy");
        span.setSpan(new UnderlineSpan(), 0, span.length(), 0);
        textView.setText(span);
        // The one-argument constructor sets mode 2, so this text opens the privacy policy URL.
        textView.setOnClickListener(new PolicyLinkListener(this));
        linearLayout.addView(textView);

        textView = new TextView(this.activity.activity);
        span = new SpannableString("EULA");
        span.setSpan(new UnderlineSpan(), 0, span.length(), 0);
        textView.setText(span);
        textView.setOnClickListener(new TermsLinkListener(this, 1));
        linearLayout.addView(textView);
        builder.setView(scrollView);
        builder.setPositiveButton("I accept", new DialogButtonListener(this));
        if (activity.consentMode != 0)
            builder.setNegativeButton("Cancel", new DialogCancelListener(this));
        // Because accepted is already true, DialogDismissListener never restores ads or the scene
        // name when the dialog is shown in consent mode 0.
        if (activity.consentMode == 0)
            accepted = true;
        builder.setOnDismissListener(new DialogDismissListener(this));
        // Hides the banners and marks the dialog scene before showing. Not accepting restores
        // "startScene" on dismiss.
        activity.hideBanners();
        activity.currentSceneName = "alertDialogScene";
        // The dialog is created only after every listener and the view are set, and it is stored
        // so that listeners can dismiss it.
        dialog = builder.create();
        dialog.show();
    }
}
