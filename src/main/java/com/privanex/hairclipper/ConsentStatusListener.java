package com.privanex.hairclipper;

/**
 * Takes the activity but keeps nothing, and the status callback ignores its argument.
 */
class ConsentStatusListener implements u0.c_2 {
    ConsentStatusListener(MainActivity activity) {
    }

    @Override
    public void a(u0.b_2 consentStatus) {
    }
}
