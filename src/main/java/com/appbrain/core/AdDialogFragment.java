/*
 * Shows one of two kinds of dialog, chosen by the mode passed to the constructor. In mode 0 a
 * ScreenController supplies the view, and the fragment forwards its lifecycle callbacks and saved
 * state to it. In mode 1, onCreateDialog parses an AlertMessage from the "Alert" argument bytes
 * and builds an AlertDialog. AlertStateHelper records the alert's outcome on cancel and checks it
 * on resume. The shared delegate field holds whichever object the mode uses, so each callback
 * casts it according to the mode it switches on.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrainActivity;

import app.async.ThreadUtils;
import app.events.AlertMessage;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Dialog fragment that either hosts a ScreenController (every mode except 1)
 * or shows an alert message (mode 1). Every event is handled with a switch on
 * the mode.
 */
@TargetApi(14)
public final class AdDialogFragment extends DialogFragment implements ScreenHost{
	public static final int TYPE_DEFAULT = 0;
	/**
	 * The mode based on which this fragment type is switched.
	 */
	public final int mode;
	/**
	 * It takes the type of delegate based on mode of this fragment.
	 */
	Object delegate;

	@Override
	public Context getContext() {
		// In mode 0 the host activity is returned instead of the fragment's own context.
		switch (this.mode) {
			case TYPE_DEFAULT:
				return getActivity();
			default:
				return super.getContext();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		switch (this.mode) {
			case 1:
				super.onCancel(dialog);
				// A cancelled alert records a false outcome for its message after the default
				// cancel handling has run.
				AlertStateHelper.setOutcome((AlertMessage) this.delegate, false);
				return;
			default:
				super.onCancel(dialog);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		switch (this.mode) {
			case TYPE_DEFAULT:
				super.onConfigurationChanged(newConfig);
				// The controller keeps its existing screen view; it is decorated again and set as
				// the dialog content. Nothing happens if the dialog or the view does not exist
				// yet.
				Dialog dialog = getDialog();
				View view = ((ScreenController) this.delegate).getScreenView();
				if (dialog != null && view != null) {
					dialog.setContentView(BaseScreen.decorate(view));
				}
				return;
			default:
				super.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		switch (this.mode) {
			case TYPE_DEFAULT:
				// Mode 0 uses a translucent dialog with no title bar. Back presses go to the
				// controller first.
				Dialog dialog = new TranslucentDialog(this, getActivity());
				ConnectivityCheck.configure(dialog);
				return dialog;
			default:
				try {
					this.delegate = AlertMessage.parseFrom(getArguments().getByteArray("Alert"));
				} catch (InvalidProtocolBufferException e) {
				}
				Activity activity = getActivity();
				AlertMessage messageFull = (AlertMessage) this.delegate;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(messageFull.getMessage());
				// With a negative button the dialog gets two buttons: the negative text, or the
				// platform "Cancel" string when that text is empty, plus the positive label.
				// Without one, the dialog shows a single neutral button carrying the positive
				// label.
				if (messageFull.hasNegativeButton()) {
					String negativeText = !TextUtils.isEmpty(messageFull.getNegativeText()) ? messageFull
							.getNegativeText() : activity.getString(android.R.string.cancel);
					builder.setNegativeButton(negativeText, new DismissListener(messageFull));
					builder.setPositiveButton(AlertButtons.getPositiveLabel(activity, messageFull), new AlertOkListener(messageFull, activity));
				} else {
					builder.setNeutralButton(AlertButtons.getPositiveLabel(activity, messageFull), new AlertCancelListener(messageFull));
				}
				return builder.create();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		switch (this.mode) {
			case TYPE_DEFAULT:
				// The controller builds its view with this fragment as its host, and the result is
				// wrapped by BaseScreen.decorate.
				return BaseScreen.decorate(((ScreenController) this.delegate).createView(this, savedInstanceState));
			default:
				return super.onCreateView(inflater, parent, savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		switch (this.mode) {
			case TYPE_DEFAULT:
				((ScreenController) this.delegate).onDetach();
				// In mode 0 the controller is notified before the fragment's own teardown runs.
				// The same controller-first order applies to pause, stop and save.
				super.onDestroy();
				return;
			default:
				super.onDestroy();
		}
	}

	@Override
	public void onPause() {
		switch (this.mode) {
			case TYPE_DEFAULT:
				((ScreenController) this.delegate).onPauseScreen();
				super.onPause();
				return;
			default:
				super.onPause();
		}
	}

	@Override
	public final void onResume() {
		switch (this.mode) {
			case TYPE_DEFAULT:
				// Resume is the reverse case: the fragment resumes first and the controller after
				// it.
				super.onResume();
				ScreenController delegate = (ScreenController) this.delegate;
				delegate.onResume();
				return;
			default:
				super.onResume();
				// If checkOutcome returns false for this message, the alert is dismissed as soon
				// as it resumes.
				if (!AlertStateHelper.checkOutcome((AlertMessage) this.delegate)) {
					dismiss();
					return;
				}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		switch (this.mode) {
			case TYPE_DEFAULT:
				((ScreenController) this.delegate).saveState(outState);
				super.onSaveInstanceState(outState);
				return;
			default:
				super.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onStop() {
		switch (this.mode) {
			case TYPE_DEFAULT:
				((ScreenController) this.delegate).onStopScreen();
				super.onStop();
				return;
			default:
				super.onStop();
		}
	}

	/**
	 * Mode 1 leaves delegate null until onCreateDialog parses the alert. Every other mode gets a
	 * ScreenController at once.
	 */
	public AdDialogFragment(int mode) {
		this.mode = mode;
		// Every mode except the alert mode (1) is backed by a screen controller.
		if (mode != 1) {
			this.delegate = new ScreenController();
		}
	}

	static ScreenController getScreenController(AdDialogFragment fragment) {
		return (ScreenController) fragment.delegate;
	}

	/**
	 * Returns true if the fragment is not attached, false if it is attached.
	 */
	@Override
	public boolean isReady() {
		// Reports ready only while the fragment is not added to an activity.
		return !isAdded();
	}

	@Override
	public boolean isInForeground() {
		return false;
	}

	@Override
	public boolean isFinishing() {
		// When the activity is dead, the same arguments are handed to AppBrainActivity.launch and
		// true is returned.
		if (ThreadUtils.isActivityDead(getActivity())) {
			AppBrainActivity.launch(getActivity(), getArguments());
			return true;
		}
		return false;
	}

	@Override
	public void close() {
		// Dismissing with state loss allowed lets close run even after the instance state has been
		// saved.
		dismissAllowingStateLoss();
	}
}
