/*
 * Builder for SettingsBatch messages that always starts from SettingsBatch's shared default
 * instance; code outside this class gets one only through the package-private byte constructor.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsBatchBuilder extends GeneratedMessageLite.Builder<SettingsBatch, SettingsBatchBuilder> implements MessageLiteOrBuilder {

    private SettingsBatchBuilder() {
        super(SettingsBatch.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    SettingsBatchBuilder(byte b) {
        this();
    }
}
