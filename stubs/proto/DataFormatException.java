// Stand-in for the protobuf-lite runtime (InvalidProtocolBufferException); also named c0.d0_2, app.data/app.proto.DataFormatException and app.protobuf.ProtoParseException.
package proto;

import com.google.protobuf.InvalidProtocolBufferException;

public class DataFormatException extends InvalidProtocolBufferException {
    private AbstractMessage unfinishedMessage;

    public DataFormatException(String description) {
        super(description);
    }

    /** Keeps the message as far as it was parsed. */
    public DataFormatException setUnfinishedMessage(AbstractMessage message) {
        unfinishedMessage = message;
        return this;
    }

}
