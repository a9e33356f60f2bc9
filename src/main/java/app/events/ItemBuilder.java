package app.events;

import c0.L_2;
import c0.k0_2;

public final class ItemBuilder extends L_2 implements k0_2 {
    private ItemBuilder() {
        super(Item.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    ItemBuilder(byte b) {
        this();
    }

}
