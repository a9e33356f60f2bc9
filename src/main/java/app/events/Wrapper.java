package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message holding an optional batch.
 */
public final class Wrapper extends GeneratedMessageLite<Wrapper, WrapperBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;

    static final Wrapper DEFAULT_INSTANCE = new Wrapper();

    /**
     * Tag to track which optional fields are set in this wrapper
     */
    private int bitField0;

    /**
     * Batch payload.
     */
    private SettingsBatch batch;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in text order.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Wrapper() {
    }

    /**
     * Deserialize a Wrapper from byte array.
     *
     * @param bytes the serialized wrapper
     * @return the parsed Wrapper instance
     */
    public static Wrapper parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Check if the wrapper has the batch field.
     * @return true if batch is present
     */
    public final boolean hasBatch() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    /**
     * Retrieves the Batch object.
     * @return the Batch embedded in this wrapper, or default instance if not set
     */
    public final SettingsBatch getBatch() {
        // This never returns null, so hasBatch() is the only presence test.
        return batch == null ? SettingsBatch.getDefaultInstance() : batch;
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int result = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            // Sized and written through getBatch(), so a set bit with a null batch counts the
            // default SettingsBatch in both getSerializedSize() and writeTo().
            result += CodedOutputStream.computeMessageSize(1, getBatch());
        }
        this.memoizedSerializedSize = result + unknownFields.getSerializedSize();
        return this.memoizedSerializedSize;
    }

    @Override
    public final void writeTo(CodedOutputStream writer) throws IOException {
        if ((bitField0 & 0x00000001) == 0x00000001) {
            writer.writeMessage(1, getBatch());
        }
        unknownFields.writeTo(writer);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1: // new mutable instance
                return new Wrapper();
            case 2: // default instance
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                return null;
            case 4: // new builder
                return new WrapperBuilder((byte) 0);
            case 5: // merge another wrapper through the visitor
                Visitor visitor = (Visitor) arg0;
                Wrapper other = (Wrapper) arg1;
                // The batch is merged through the visitor, and the presence bit is OR-ed only for
                // MergeFromVisitor.INSTANCE.
                this.batch = visitor.visitMessage(this.batch, other.batch);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6: // parse from a stream
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 length-delimited. A builder is taken from the
                            // existing batch only when bit 0x1 is already set, so a second
                            // occurrence goes through it together with the newly read
                            // SettingsBatch.
                            case 10:
                                {
                                    SettingsBatchBuilder builder = null;
                                    if ((bitField0 & 0x00000001) == 0x00000001) {
                                        builder = batch.toBuilder();
                                    }
                                    batch = (SettingsBatch) reader.readMessage(SettingsBatch.parser(), registry);
                                    if (builder != null) {
                                        builder.mergeFrom(batch);
                                        batch = builder.build();
                                    }
                                    bitField0 |= 0x00000001;
                                    break;
                                }
                            default:
                                {
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException becomes an InvalidProtocolBufferException carrying the same message, so callers
                        // always see a RuntimeException around an InvalidProtocolBufferException.
                        String message = e.getMessage();
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(message);
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // Leaves the switch after the loop, so the method returns DEFAULT_INSTANCE.
                break;
            case 7:
                break;
            case 8: // parser
                if (PARSER == null) {
                    synchronized (Wrapper.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
