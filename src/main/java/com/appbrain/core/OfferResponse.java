/*
 * Mutable and filled in by its producer: showable starts true, both lists start empty and level
 * starts 0. The lists are final, so callers add to them.
 */
package com.appbrain.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers a web ad page may show, worked out from its impression params: the packages not
 * installed yet with their labels, and how many were installed already.
 */
final class OfferResponse {
    boolean showable = true;
    final List<String> offerIds = new ArrayList<>();
    final List<String> items = new ArrayList<>();
    int level;
}
