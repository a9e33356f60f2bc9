package com.appbrain.core;

final class OfferwallLoader implements Runnable {
    public final int kind;
    final OfferwallPage page;

    public OfferwallLoader(OfferwallPage page, int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void run() {
        // Kind 0 only resolves the gate value. Any other kind loads that value as a url and
        // schedules an SdkTask 2.5 seconds later.
        switch (kind) {
            case 0:
                // Resolves the load gate value ahead of time
                page.loadGate.get();
                return;
            default:
                page.webView.loadUrl((String) page.loadGate.get());
                page.container.postDelayed(new SdkTask(this), 2500L);
                return;
        }
    }
}
