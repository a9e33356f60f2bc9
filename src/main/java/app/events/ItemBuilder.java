package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class ItemBuilder extends AbstractBuilder implements MessageOrBuilder {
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
