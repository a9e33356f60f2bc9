package com.appbrain.core;

import android.app.Dialog;
import android.content.Context;

final class TranslucentDialog extends Dialog {
	final AdDialogFragment owner;

	TranslucentDialog(AdDialogFragment fragment, Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.owner = fragment;
	}

	@Override
	public final void onBackPressed() {
		// Back closes the dialog only when the controller does not handle the press; otherwise the
		// press is swallowed.
		if (!AdDialogFragment.getScreenController(owner).handleBackPressed()) {
			super.onBackPressed();
		}
	}
}
