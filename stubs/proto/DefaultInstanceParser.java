// Stand-in for the protobuf-lite runtime (DefaultInstanceBasedParser); also named c0.M_2.
package proto;

public class DefaultInstanceParser implements Parser {
    private final AbstractMessage defaultInstance;

    public DefaultInstanceParser(AbstractMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public AbstractMessage parseFrom(byte[] data) throws DataFormatException {
        DataReader reader = DataReader.create(data);
        AbstractMessage message = parsePartialFrom(reader, ExtensionRegistry.EMPTY);
        reader.checkLastTagWas(0);
        return message;
    }

    @Override
    public AbstractMessage parsePartialFrom(DataReader input, ExtensionRegistry registry) throws DataFormatException {
        AbstractMessage message = (AbstractMessage) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MESSAGE, null, null);
        merge(message, input, registry);
        message.makeImmutable();
        return message;
    }

    /** Messages report a parse error as a RuntimeException around a DataFormatException. */
    static void merge(AbstractMessage message, DataReader input, ExtensionRegistry registry) throws DataFormatException {
        try {
            message.dynamicMethod(MethodToInvoke.MERGE_FROM_INPUT, input, registry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DataFormatException) {
                throw (DataFormatException) e.getCause();
            }
            throw e;
        }
    }
}
