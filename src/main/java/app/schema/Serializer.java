/*
 * Only fills a message's size cache; write produces no bytes, and later size queries return the
 * cached value.
 */
package app.schema;

import com.google.protobuf.GeneratedMessageLite;

/** Prepares a message for writing in its schema: its size is worked out and kept. */
public final class Serializer {
    private final Schema schema;

    public Serializer(Schema schema) {
        this.schema = schema;
    }

    public final void write(GeneratedMessageLite message) {
        message.getSerializedSize();
    }
}
