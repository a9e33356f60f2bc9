/*
 * States of one banner attempt, kept in BannerHolder and checked by callbacks.
 */
package app.mediation;

enum LoadState {
    LOADING,
    TIMEOUT,
    LOADED,
    DESTROYED
}
