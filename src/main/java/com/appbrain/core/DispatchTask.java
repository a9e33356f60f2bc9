/*
 * One Runnable serves nine unrelated jobs, chosen by the kind code each constructor sets, so a
 * single class can be posted to threads and handlers for all of them. Each constructor stores its
 * two inputs in firstArg and secondArg, and run casts them back according to kind, so constructor,
 * kind and slot must stay paired. The jobs are host lookups, install-referrer delivery, response
 * finishing, offerwall panel display, a ProGuard warning toast, event fetching, activity teardown,
 * alert dialogs, and the ad dialog with its activity fallback.
 */
package com.appbrain.core;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.async.Logger;
import app.async.ResultCallback;
import app.async.ThreadUtils;
import app.events.AlertMessage;

import com.appbrain.AppBrainActivity;

import java.net.InetAddress;
import java.util.Iterator;

final class DispatchTask implements Runnable {
    /**
     * Untyped argument slots whose types depend on kind; run casts them without checking.
     */
    final Object firstArg;
    final Object secondArg;
    /**
     * Selects the branch in run, from 0 to 8, one value per constructor.
     */
    public final int kind;

    /**
     * Kind 0: hosts is a comma-separated list of names that run resolves one at a time.
     */
    public DispatchTask(SdkTask task, String hosts) {
        kind = 0;
        firstArg = hosts;
        secondArg = task;
    }

    public DispatchTask(InstallReferrerFetcher fetcher, Context context) {
        kind = 1;
        firstArg = context;
        secondArg = fetcher;
    }

    public DispatchTask(SdkTask task, Context context) {
        kind = 7;
        firstArg = context;
        secondArg = task;
    }

    public DispatchTask(AppEventQueue queue, Runnable updater) {
        kind = 4;
        firstArg = updater;
        secondArg = queue;
    }

    public DispatchTask(ActivityTracker tracker, Activity activity) {
        kind = 5;
        firstArg = activity;
        secondArg = tracker;
    }

    public DispatchTask(Activity activity, Bundle arguments) {
        kind = 8;
        firstArg = activity;
        secondArg = arguments;
    }

    public DispatchTask(Activity activity, AlertMessage alert) {
        kind = 6;
        firstArg = activity;
        secondArg = alert;
    }

    /**
     * Kind 2 fills secondArg first; run reads only the finisher in firstArg.
     */
    public DispatchTask(GetResultHolder resultHolder, ResponseFinisher finisher) {
        kind = 2;
        secondArg = resultHolder;
        firstArg = finisher;
    }

    public DispatchTask(OfferwallPanel panel, String fmt) {
        kind = 3;
        firstArg = fmt;
        secondArg = panel;
    }

    @Override
    public void run() {
        switch (kind) {

            case 0: {
                // Each name is resolved and the result discarded. Any failure, including an
                // unknown host, is swallowed so the remaining names are still tried.
                String[] hostList = ((String) firstArg).split(",");
                for (String host : hostList) {
                    try {
                        InetAddress.getByName(host);
                    } catch (Throwable e) {
                    }
                }
                break;
            }

            case 1: {
                InstallReferrerFetcher fetcher = (InstallReferrerFetcher) secondArg;
                // loadState runs first, so the referrer and attempt count checked next reflect
                // whatever it loaded.
                InstallReferrerFetcher.loadState(fetcher);
                // Delivery happens once a referrer exists or five attempts have been made; in the
                // second case listeners receive null. Otherwise another connection is started and
                // the listeners keep waiting.
                if (fetcher.referrer != null || fetcher.attempts >= 5) {
                    // The latch is released before the listeners run, so threads waiting on it
                    // continue even if a listener throws.
                    fetcher.readyLatch.countDown();
                    // Iterating under the listeners lock keeps the list unchanged during delivery
                    // against any code that locks the same list.
                    synchronized (fetcher.listeners) {
                        Iterator<ResultCallback> itr = fetcher.listeners.iterator();
                        while (itr.hasNext()) {
                            ResultCallback listener = itr.next();
                            listener.onResult(fetcher.referrer == null ? null : fetcher.referrer.value);
                        }
                    }
                } else {
                    InstallReferrerFetcher.startConnection(fetcher, (Context) firstArg);
                }
                break;
            }

            case 2:
                ((ResponseFinisher) firstArg).finish();
                break;

            case 3: {
                OfferwallPanel panel = (OfferwallPanel) secondArg;
                // The panel is prepared and its state updated before any visibility decision.
                panel.prepare();
                OfferwallPanel.updatePanelState(panel);
                // Without connectivity the view is forced visible, which also blocks the show
                // below because that needs a view that is not visible.
                if (!ConnectivityCheck.isConnected()) {
                    ((OfferwallPanel) secondArg).view.setVisibility(View.VISIBLE);
                }
                // Shows the panel only when it is not loaded, its view is not visible, and
                // PanelGuard approves the ad identifier, the format string and the source.
                if (!((OfferwallPanel) secondArg).isLoaded()
                        && ((OfferwallPanel) secondArg).view.getVisibility() != View.VISIBLE
                        && PanelGuard.shouldShow(
                        ((OfferwallPanel) secondArg).getAdIdentifier(),
                        (String) firstArg,
                        ((OfferwallPanel) secondArg).source)) {
                    ((OfferwallPanel) secondArg).show();
                }
                break;
            }

            case 7: {
                // Kind 7 shows a long toast with the fixed ProGuard message in the given context.
                Toast.makeText((Context) firstArg, "The AppBrain SDK requires changes to your ProGuard config!", Toast.LENGTH_LONG).show();
                break;
            }

            case 4: {
                AppEventQueue queue = (AppEventQueue) secondArg;
                // FetchTask receives the queue, the current time from the queue's stats clock, and
                // the updater.
                long now = queue.stats.now();
                new FetchTask(queue, now, (Runnable) firstArg).execute();
                break;
            }

            case 5:
                ActivityTracker.handleDestroyed((ActivityTracker) secondArg, (Activity) firstArg);
                break;

            case 6:
                // Nothing happens for a dead activity.
                if (!ThreadUtils.isActivityDead((Activity) firstArg)) {
                    Activity activity = (Activity) firstArg;
                    AlertMessage dialog = (AlertMessage) secondArg;
                    FragmentManager fm = activity.getFragmentManager();
                    try {
                        // Pending transactions are flushed first so a dialog added by an earlier
                        // post can be found by the tag lookup; if flushing throws, the branch logs
                        // and stops.
                        fm.executePendingTransactions();
                    } catch (RuntimeException e) {
                        Logger.debug("appalertdialog executept", e);
                        break;
                    }
                    // The tag includes the alert id, so each alert gets at most one dialog
                    // fragment; a repeat post for the same id finds the existing one and adds
                    // nothing.
                    String tag = "appbrain.internal.AppAlertDialogManager" + dialog.getId();
                    Fragment f = fm.findFragmentByTag(tag);
                    if (f == null) {
                        Bundle alertArgs = new Bundle();
                        // The alert is passed to fragment type 1 as bytes under the Alert key.
                        alertArgs.putByteArray("Alert", dialog.toByteArray());
                        DialogFragment frag = new AdDialogFragment(1);
                        frag.setArguments(alertArgs);
                        FragmentTransaction trans = fm.beginTransaction();
                        trans.add(frag, tag);
                        try {
                            // State loss is allowed and an IllegalStateException is ignored, so a
                            // commit after state saving neither crashes nor retries.
                            trans.commitAllowingStateLoss();
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }
                break;

            case 8:
                // A dead activity and a failed show both fall through to launching
                // AppBrainActivity with the same arguments; only a successful show skips the
                // fallback.
                if (!ThreadUtils.isActivityDead((Activity) firstArg)) {
                    DialogFragment fragment = new AdDialogFragment(AdDialogFragment.TYPE_DEFAULT);
                    fragment.setArguments((Bundle) secondArg);
                    // Stays false when show throws IllegalStateException, for example after the
                    // activity has saved its state.
                    boolean shown = false;
                    try {
                        fragment.show(((Activity) firstArg).getFragmentManager(), "AppBrainFragment");
                        shown = true;
                    } catch (IllegalStateException ignored) {
                    }
                    if (shown) {
                        break;
                    }
                }
                // Fall back to the activity when the dialog could not be shown
                AppBrainActivity.launch((Activity) firstArg, (Bundle) secondArg);
                break;
        }
    }
}
