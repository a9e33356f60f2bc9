/*
 * Pairs one mediation ad with its selection weight; the byte argument is ignored.
 */
package app.mediation;

import app.proto.mediation.MediationAd;

final class WeightedItem {
    final MediationAd ad;
    final float weight;

    WeightedItem(MediationAd ad, float f, byte b) {
        this(ad, f);
    }

    private WeightedItem(MediationAd ad, float f) {
        this.ad = ad;
        this.weight = f;
    }
}
