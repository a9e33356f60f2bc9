/*
 * Builds Item messages from Item's default instance; dynamicMethod creates it through the byte
 * constructor.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemBuilder extends GeneratedMessageLite.Builder<Item, ItemBuilder> implements MessageLiteOrBuilder {
    private ItemBuilder() {
        super(Item.DEFAULT_INSTANCE);
    }

    ItemBuilder(byte b) {
        this();
    }

}
