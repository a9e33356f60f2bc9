package app.events;

import c0.D_2;
import c0.F_2;
import c0.M_2;
import c0.T_2;
import c0.U_2;
import c0.V_2;
import c0.W_2;
import c0.d0_2;
import c0.k0_2;
import c0.m0_2;
import c0.z_2;

import java.io.IOException;
import java.util.Objects;

/**
 * Message with a single optional sub-message, item, whose presence is bit 0x1 of bitField0.
 */
public final class Envelope extends W_2 implements k0_2 {
    private static volatile m0_2 PARSER;

    /**
     * Default instance for reuse.
     */
    static final Envelope DEFAULT_INSTANCE = new Envelope();
    /**
     * Bitmask tracking which optional fields are set in this message.
     */
    int bitField0;

    /**
     * Optional item; reads fall back to the default instance when unset.
     */
    Payload item;

    static {
        DEFAULT_INSTANCE.x();
    }

    @Override
    protected final Object p(U_2 method, Object arg0, Object arg1) {
        boolean done = false;
        switch (SwitchMaps.$SwitchMap$c0$U_2[method.ordinal()]) {
            case 1: // new mutable instance
                return new Envelope();
            case 2: // default instance
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                return null;
            case 4: // new builder
                return new EnvelopeBuilder((byte) 0);
            case 5: // merge another envelope through the visitor
                V_2 visitor = (V_2) arg0;
                Envelope other = (Envelope) arg1;
                // Presence bits are OR-ed only for the T_2.a visitor below.
                this.item = (Payload) visitor.f(this.item, other.item);
                if (visitor == T_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6: // parse from a stream
                z_2 reader = (z_2) arg0;
                F_2 extensionRegistry = (F_2) arg1;
                while (!done) {
                    try {
                        int tag = reader.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 length-delimited. A builder is taken from the
                            // earlier item only when field 1 was already read, so the first
                            // occurrence is stored as parsed and later ones pass through that
                            // builder together with the new value.
                            case 10:
                                {
                                    PayloadBuilder subBuilder = null;
                                    if ((bitField0 & 0x00000001) == 0x00000001) {
                                        subBuilder = (PayloadBuilder) item.y();
                                    }
                                    item = (Payload) reader.d(Payload.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.i(item);
                                        item = (Payload) subBuilder.k();
                                    }
                                    bitField0 |= 0x00000001;
                                    break;
                                }
                            default:
                                {
                                    if (!t(tag, reader)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    } catch (d0_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        d0_2 ex = new d0_2(message);
                        ex.b(this);
                        throw new RuntimeException(ex);
                    }
                }
            // After the loop, control falls through here and the method returns DEFAULT_INSTANCE.
            case 7:
                break;
            case 8: // parser
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new M_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                {
                    throw new UnsupportedOperationException();
                }
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the size of the resulting message in bytes.
     */
    @Override
    public final int a() {
        int memoizedSize = this.n;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int result = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            // When the bit is set but item is null, the default Payload is sized instead, which
            // matches what f writes.
            result += D_2.o(1, (item == null) ? Payload.getDefaultInstance() : item);
        }
        this.n = result + m.j();
        return this.n;
    }

    /**
     * Writes the set fields to the given stream.
     */
    @Override
    public final void f(D_2 writer) throws IOException {
        if ((bitField0 & 0x00000001) == 0x00000001) {
            writer.h(1, (item == null) ? Payload.getDefaultInstance() : item);
        }
        m.e(writer);
    }

    /**
     * Prevents direct instantiation; use builders or DEFAULT_INSTANCE.
     */
    private Envelope() {
    }

    /**
     * requireNonNull runs before either field changes, so a null item leaves the envelope
     * untouched.
     */
    static void setItem(Envelope envelope, Payload item) {
        Objects.requireNonNull(item);
        envelope.item = item;
        envelope.bitField0 |= 0x00000001;
    }

}
