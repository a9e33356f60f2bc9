/*
 * Runs on the UI thread to start the ad and analytics SDKs or to show consent screens, depending
 * on the constructor used. Kinds 0 and 1 set up Firebase Analytics, Google ads, interstitials,
 * banners and AppBrain according to consentMode. Kind 2 builds the consent-information dialog,
 * whose status text and links depend on consentMode, and kind 3 opens a new terms dialog. The
 * owner is a UiDispatchThread or a ConfigFetchThread, and each kind casts both the owner and that
 * thread's own owner to the types its constructor implies.
 */
package com.privanex.hairclipper;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

class ConsentDialogTask implements Runnable {
    /**
     * Object so that both thread types fit; kind tells run() which cast is valid.
     */
    final Object owner;
    public final int kind;

    public ConsentDialogTask(UiDispatchThread owner) {
        this.kind = 1;
        this.owner = owner;
    }

    // The second parameter only selects the overload; it is always null.
    public ConsentDialogTask(UiDispatchThread owner, ActionSprite mock) {
        this.kind = 2;
        this.owner = owner;
    }

    public ConsentDialogTask(UiDispatchThread owner, PolicyLinkListener mock) {
        this.kind = 3;
        this.owner = owner;
    }

    public ConsentDialogTask(ConfigFetchThread owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public void run() {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = ((ConfigFetchThread) owner).activity;
                // Analytics and AppBrain start only for consentMode 1 or 2, while Google ads start
                // for any positive mode, including 3 and above.
                if (mainActivity.consentMode > 0 && ((ConfigFetchThread) owner).activity.consentMode < 3)
                    ((ConfigFetchThread) owner).activity.analytics = FirebaseAnalytics.getInstance(((ConfigFetchThread) owner).activity.activity);
                // Starts the Remote Config thread (ConfigFetchThread kind 2), which fetches in the
                // background while set-up continues here.
                new ConfigFetchThread(((ConfigFetchThread) owner).activity, 2).start();
                // loadInterstitialIfConsented and setupAdView, which follow, run whatever the mode
                // is.
                if (((ConfigFetchThread) owner).activity.consentMode > 0) ((ConfigFetchThread) owner).activity.initGoogleAds();
                ((ConfigFetchThread) owner).activity.loadInterstitialIfConsented();
                ((ConfigFetchThread) owner).activity.setupAdView();
                if (((ConfigFetchThread) owner).activity.consentMode > 0 && ((ConfigFetchThread) owner).activity.consentMode < 3)
                    ((ConfigFetchThread) owner).activity.initAppBrain();
                return;
            }
            case 1: {
                // Same set-up as kind 0 but without Remote Config, loading the banner and
                // interstitial directly; analytics starts only after those load calls.
                if (((MainActivity) ((UiDispatchThread) owner).owner).consentMode > 0)
                    ((MainActivity) ((UiDispatchThread) owner).owner).initGoogleAds();
                ((MainActivity) ((UiDispatchThread) owner).owner).loadBanner();
                ((MainActivity) ((UiDispatchThread) owner).owner).loadInterstitial();
                // Analytics and AppBrain use the same 1-or-2 test as kind 0.
                if (((MainActivity) ((UiDispatchThread) owner).owner).consentMode > 0 && ((MainActivity) ((UiDispatchThread) owner).owner).consentMode < 3)
                    ((MainActivity) ((UiDispatchThread) owner).owner).analytics = FirebaseAnalytics.getInstance(((MainActivity) ((UiDispatchThread) owner).owner).activity);
                if (((MainActivity) ((UiDispatchThread) owner).owner).consentMode > 0 && ((MainActivity) ((UiDispatchThread) owner).owner).consentMode < 3)
                    ((MainActivity) ((UiDispatchThread) owner).owner).initAppBrain();
                return;
            }
            case 2: {
                MainActivity mainActivity = ((ActionSprite) ((UiDispatchThread) owner).owner).menu.activity;
                // This TermsDialog is not shown here; it holds the activity and, later, the built
                // dialog, which the click and dismiss listeners reach through it.
                TermsDialog termsDialog = new TermsDialog(mainActivity, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(termsDialog.activity.activity);
                builder.setTitle(R.string.consent_info_title);
                ScrollView scrollView = new ScrollView(termsDialog.activity.getApplicationContext());
                LinearLayout layout = new LinearLayout(termsDialog.activity.getApplicationContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                scrollView.addView(layout);
                TextView introText = new TextView(termsDialog.activity.activity);
                introText.setText(R.string.consent_info_text);
                layout.addView(introText);
                TextView statusText = new TextView(termsDialog.activity.activity);
                // The status reads given only for consentMode 1; every other mode, 0 and 2
                // included, reads not given.
                if (termsDialog.activity.consentMode == 1) {
                    statusText.setText("\n" + termsDialog.activity.getResources().getString(R.string.consent_status) + ": "
                            + termsDialog.activity.getResources().getString(R.string.consent_status_given));
                } else {
                    statusText.setText("\n" + termsDialog.activity.getResources().getString(R.string.consent_status) + ": "
                            + termsDialog.activity.getResources().getString(R.string.consent_status_not_given));
                }
                layout.addView(statusText);
                TextView withdrawLink = new TextView(termsDialog.activity.activity);
                SpannableString withdrawLabel = new SpannableString("\nWithdraw Consent");
                withdrawLabel.setSpan(new UnderlineSpan(), 0, withdrawLabel.length(), 0);
                withdrawLink.setText(withdrawLabel);
                withdrawLink.setOnClickListener(new ConsentClickListener(termsDialog, 0));
                // Withdraw Consent appears only at mode 1 and Give Consent only at mode 2, so at
                // mode 0 or 3 neither link is added; Privacy Policy and EULA are always added.
                if (termsDialog.activity.consentMode == 1) {
                    layout.addView(withdrawLink);
                }
                TextView giveConsentLink = new TextView(termsDialog.activity.activity);
                SpannableString giveConsentLabel = new SpannableString("\nGive Consent");
                giveConsentLabel.setSpan(new UnderlineSpan(), 0, giveConsentLabel.length(), 0);
                giveConsentLink.setText(giveConsentLabel);
                // Give Consent uses PolicyLinkListener kind 0, and EULA uses kind 1 of the same
                // class.
                giveConsentLink.setOnClickListener(new PolicyLinkListener(termsDialog, 0));
                if (termsDialog.activity.consentMode == 2) {
                    layout.addView(giveConsentLink);
                }
                TextView privacyLink = new TextView(termsDialog.activity.activity);
                SpannableString privacyLabel = new SpannableString("\nPrivacy Policy");
                privacyLabel.setSpan(new UnderlineSpan(), 0, privacyLabel.length(), 0);
                privacyLink.setText(privacyLabel);
                privacyLink.setOnClickListener(new ConsentClickListener(termsDialog, 1));
                layout.addView(privacyLink);
                TextView eulaLink = new TextView(termsDialog.activity.activity);
                SpannableString eulaLabel = new SpannableString("EULA");
                eulaLabel.setSpan(new UnderlineSpan(), 0, eulaLabel.length(), 0);
                eulaLink.setText(eulaLabel);
                eulaLink.setOnClickListener(new PolicyLinkListener(termsDialog, 1));
                layout.addView(eulaLink);
                builder.setView(scrollView);
                // OK goes to DialogCancelListener and dismissal to DialogDismissListener, both
                // holding the same TermsDialog.
                builder.setPositiveButton("OK", new DialogCancelListener(termsDialog));
                builder.setOnDismissListener(new DialogDismissListener(termsDialog));
                // The banners are hidden and the scene name changed before the dialog shows. While
                // the name is alertDialogScene, the loading-scene checks elsewhere do not call
                // restoreScene.
                termsDialog.activity.hideBanners();
                termsDialog.activity.currentSceneName = "alertDialogScene";
                (termsDialog.dialog = builder.create()).show();
                return;
            }
            default: {
                // Kind 3 reaches the activity through PolicyLinkListener's owner, a TermsDialog,
                // and opens a new terms dialog of kind 0.
                new TermsDialog(((TermsDialog) ((PolicyLinkListener) ((UiDispatchThread) owner).owner).owner).activity, 0).show();
            }
        }
    }
}
