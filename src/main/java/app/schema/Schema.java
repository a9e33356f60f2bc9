package app.schema;

/** The wire layout requests are written in: the protobuf format of the SDK's messages. */
public final class Schema {
}
