package com.appbrain.core;

/** The look an offerwall layout is built in; OfferwallViews does not keep it. */
final class OfferwallStyle {
}
