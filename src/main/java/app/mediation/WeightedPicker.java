/*
 * Draws ads from a config at random by weight, removing each ad it returns until refilled.
 */
package app.mediation;

import app.proto.mediation.MediationAd;
import app.proto.mediation.MediationConfig;

import java.util.ArrayList;
import java.util.List;

public class WeightedPicker {
    private final List items = new ArrayList();

    // Removes and returns a random item, chosen with probability proportional to its weight.
    public final MediationAd pick() {
        if (this.items.isEmpty()) {
            return null;
        }
        float f = 0.0f;
        for (WeightedItem weight : (List<WeightedItem>) this.items) {
            f += weight.weight;
        }
        // A point r is drawn in [0, total), and the weights are subtracted in order; the item that
        // takes r below zero wins. Weights 1 and 3 with r at 2.5 leave 1.5 and then -1.5, so the
        // second item is picked.
        f = (float) (Math.random() * ((double) f));
        for (WeightedItem weightedItem : (List<WeightedItem>) this.items) {
            f -= weightedItem.weight;
            if (f < 0.0f) {
                // The method returns right after the removal, so the loop never advances over the
                // changed list.
                this.items.remove(weightedItem);
                return weightedItem.ad;
            }
        }
        // Reached when rounding or all-zero weights leave r at or above zero; the last item is
        // then taken.
        return ((WeightedItem) this.items.remove(this.items.size() - 1)).ad;
    }

    public final void loadItems(MediationConfig config) {
        // Replaces any remaining items; weight i belongs to ad i.
        this.items.clear();
        for (int i = 0; i < config.getAdCount(); i++) {
            this.items.add(new WeightedItem(config.getAd(i), config.getWeight(i), (byte) 0));
        }
        this.items.size();
    }
}
