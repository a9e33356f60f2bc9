package app.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

/** Messages written to bytes and parsed back keep their fields, unknown ones included. */
public class WireRoundTripTest {
    @Test
    public void eventRoundTrips() throws Exception {
        EventBuilder builder = Event.newBuilder();
        builder.setLabel("click").setKind(EventKind.FINAL_CHECK).setElapsedRealtime(-5L)
                .setTimestamp(1700000000000L).setPayload("http://u").setTarget("ref").markFinal();
        Event event = builder.build();
        Event parsed = (Event) Event.parser().parseFrom(event.toByteArray());
        assertEquals("click", parsed.label_);
        assertEquals(6, parsed.kind_);
        assertEquals(-5L, parsed.duration_);
        assertEquals(1700000000000L, parsed.timestamp_);
        assertEquals("http://u", parsed.url_);
        assertEquals("ref", parsed.referrer_);
        assertTrue(parsed.enabled_);
        assertArrayEquals(event.toByteArray(), parsed.toByteArray());
    }

    @Test
    public void batchRoundTrips() throws Exception {
        PayloadBuilder payload = new PayloadBuilder((byte) 0);
        payload.setSessionStart(10L).setSessionDuration(20L).setTotalActiveTime(30L);
        BatchBuilder builder = Batch.newBuilder();
        builder.setPayload((Payload) payload.build()).addItem("a").addItem("ALL").setTag("nosend")
                .setTimestamp(-1L).setCount(7).setDone().setLevel(2);
        Batch batch = (Batch) builder.build();
        Batch parsed = (Batch) Batch.DEFAULT_INSTANCE.getParserForType().parseFrom(batch.toByteArray());
        assertEquals("nosend", parsed.getTag());
        assertTrue(parsed.hasCount());
        assertEquals(7, parsed.getCount());
        assertEquals(-1L, parsed.timestamp_);
        assertTrue(parsed.done_);
        assertEquals(2, parsed.level_);
        assertEquals(10L, parsed.payload_.sessionStart_);
        assertEquals(30L, parsed.payload_.totalActiveTime_);
        assertArrayEquals(batch.toByteArray(), parsed.toByteArray());
    }

    @Test
    public void eventRecordRoundTrips() throws Exception {
        EventRecord record = (EventRecord) EventRecord.newBuilder().setName("conv").setCode(3)
                .setDuration(123456789L).setUrl("src").setPriority(4).build();
        EventRecord parsed = (EventRecord) EventRecord.parser().parseFrom(record.toByteArray());
        assertEquals("conv", parsed.label_);
        assertEquals(3, parsed.count_);
        assertEquals(123456789L, parsed.timestampMillis_);
        assertEquals("src", parsed.source_);
        assertTrue(parsed.hasFlags() && parsed.getFlags() == 4);
        assertArrayEquals(record.toByteArray(), parsed.toByteArray());
    }

    @Test
    public void wrapperFromServerKeepsFieldsAndUnknownFields() throws Exception {
        byte[] item1 = encode(out -> {
            out.writeString(1, "pserver");
            out.writeString(2, "http://127.0.0.1:8080");
            out.writeString(3, "unknown in item");
        });
        byte[] item2 = encode(out -> {
            out.writeString(1, "old");
            out.writeBool(4, true);
        });
        byte[] batch2 = encode(out -> {
            out.writeByteArray(1, item1);
            out.writeByteArray(2, item2);
            out.writeBool(3, true);
            out.writeBool(5, true);
        });
        byte[] wire = encode(out -> {
            out.writeByteArray(1, batch2);
            out.writeUInt64(15, 1234567890123L);
        });
        Wrapper wrapper = Wrapper.parseFrom(wire);
        assertTrue(wrapper.hasBatch());
        Batch2 batch = wrapper.getBatch();
        assertEquals(1, batch.getItemsCount());
        Item item = (Item) batch.getItemsList().get(0);
        assertEquals("pserver", item.getName());
        assertEquals("http://127.0.0.1:8080", item.getValue());
        Item removal = (Item) batch.getExtraItemsList().get(0);
        assertTrue(removal.hasEnabled() && removal.getEnabled());
        assertTrue(batch.hasEnabled() && batch.getEnabled());
        assertTrue(batch.getVerified());
        assertArrayEquals(wire, wrapper.toByteArray());
    }

    @Test
    public void unknownEnumNumberSurvives() throws Exception {
        byte[] wire = encode(out -> {
            out.writeString(2, "label");
            out.writeEnum(4, 99);
        });
        Event parsed = (Event) Event.parser().parseFrom(wire);
        assertEquals(0, parsed.bitField0_ & 4);
        assertArrayEquals(wire, parsed.toByteArray());
    }

    private interface Fields {
        void write(CodedOutputStream out) throws Exception;
    }

    private static byte[] encode(Fields fields) throws Exception {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteString().toByteArray();
    }
}
