package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class WrapperBuilder extends AbstractBuilder implements MessageOrBuilder {
    private WrapperBuilder() {
        super(Wrapper.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    WrapperBuilder(byte b) {
        this();
    }

}
