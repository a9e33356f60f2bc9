/*
 * Package-private, so only com.appbrain.core classes can implement or call it.
 */
package com.appbrain.core;

/** The host's side of a mediated banner: told when the banner is given up. */
interface AdLoadConfig {
    void dismiss();
}
