// Stand-in for the protobuf-lite runtime (GeneratedMessageLite.Builder); also named c0.L_2.
package proto;

/** Setters call copyOnWrite first, so a built message never changes afterwards. */
public abstract class AbstractBuilder implements MessageOrBuilder {
    protected AbstractMessage instance;
    private boolean isBuilt;

    protected AbstractBuilder(AbstractMessage defaultInstance) {
        instance = (AbstractMessage) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MESSAGE, null, null);
    }

    protected void copyOnWrite() {
        if (isBuilt) {
            AbstractMessage copy = (AbstractMessage) instance.dynamicMethod(MethodToInvoke.NEW_MESSAGE, null, null);
            copy.visit(Visitors.DEFAULT, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public AbstractBuilder mergeFrom(AbstractMessage message) {
        copyOnWrite();
        instance.visit(Visitors.DEFAULT, message);
        return this;
    }

    public AbstractBuilder mergeFrom(byte[] data) throws DataFormatException {
        copyOnWrite();
        DataReader reader = DataReader.create(data);
        DefaultInstanceParser.merge(instance, reader, ExtensionRegistry.EMPTY);
        reader.checkLastTagWas(0);
        return this;
    }

    /** Freezes and returns the message; a later setter works on a copy. */
    public AbstractMessage build() {
        if (!isBuilt) {
            instance.makeImmutable();
            isBuilt = true;
        }
        return instance;
    }
}
