/*
 * Builds EventCondition values. It has no setters, so a built condition holds only what
 * applyDefaults or the inherited merge methods put into it.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventConditionBuilder extends GeneratedMessageLite.Builder<EventCondition, EventConditionBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    EventConditionBuilder(byte b) {
        super(EventCondition.DEFAULT_INSTANCE);
    }

    /** Merges in the defaults of the fields not set, which leaves the set ones as they are. */
    public final EventConditionBuilder applyDefaults() {
        mergeFrom(EventCondition.DEFAULT_INSTANCE);
        return this;
    }
}
