package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class EventConditionBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    EventConditionBuilder(byte b) {
        super(EventCondition.DEFAULT_INSTANCE);
    }

    /** Merges in the defaults of the fields not set, which leaves the set ones as they are. */
    public final EventConditionBuilder applyDefaults() {
        mergeFrom(EventCondition.DEFAULT_INSTANCE);
        return this;
    }

    @Override
    public final EventCondition build() {
        return (EventCondition) super.build();
    }
}
