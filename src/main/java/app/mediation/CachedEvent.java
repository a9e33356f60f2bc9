/*
 * Holds one mediation event in memory: a mutable MediationEvent builder, a unique string id that
 * doubles as its preferences key, and an EventState. Events are created with the current time,
 * restored from the JSON form that EventStore writes, ordered by timestamp, and expire according
 * to their state and age.
 */
package app.mediation;

import android.util.Base64;

import app.proto.ads.AdRequestInfo;
import app.proto.mediation.MediationEvent;
import app.proto.mediation.MediationEventBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

final class CachedEvent implements Comparable {
    private static Random random = new Random();
    final MediationEventBuilder event;
    final String id;
    EventState state = EventState.LOADING;

    private CachedEvent(MediationEventBuilder builder, String str) {
        this.event = builder;
        this.id = str;
    }

    static CachedEvent create(AdRequestInfo request) {
        long currentTimeMillis = System.currentTimeMillis();
        MediationEventBuilder builder = MediationEvent.newBuilder();
        builder.setRequest(request);
        builder.setTimestamp(currentTimeMillis);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(currentTimeMillis);
        stringBuilder.append("_");
        // The id joins the creation time in milliseconds and a random hex int, for example
        // 1000_7f3a01 for timestamp 1000; the random part separates events made in the same
        // millisecond.
        stringBuilder.append(Integer.toHexString(random.nextInt()));
        return new CachedEvent(builder, stringBuilder.toString());
    }

    /**
     * str is the preferences key and becomes the id; str2 is JSON holding a Base64 proto and a
     * state ordinal. Malformed JSON or proto yields null, which load treats as an entry to delete.
     */
    static CachedEvent fromJson(String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject(str2);
            MediationEventBuilder builder = MediationEvent.newBuilder();
            builder.mergeFrom(Base64.decode(jSONObject.getString("proto"), 0));
            CachedEvent cachedEvent = new CachedEvent(builder, str);
            // The state is stored as an ordinal, so reordering EventState would change the meaning
            // of saved events.
            cachedEvent.state = EventState.values()[jSONObject.getInt("state")];
            return cachedEvent;
        } catch (JSONException | InvalidProtocolBufferException unused) {
            return null;
        }
    }

    // Age in milliseconds; a timestamp in the future is reset to now.
    final long age() {
        long currentTimeMillis = System.currentTimeMillis();
        long age = currentTimeMillis - this.event.getTimestamp();
        if (age >= 0) {
            return age;
        }
        this.event.setTimestamp(currentTimeMillis);
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by timestamp ascending, so sorting puts the oldest event first.
        long diff = this.event.getTimestamp() - ((CachedEvent) obj).event.getTimestamp();
        if (diff < 0) {
            return -1;
        }
        if (diff > 0) {
            return 1;
        }
        return 0;
    }

    final boolean isExpired() {
        // LOADING events expire after one hour and LOADED events after two days; SEND_SOON and
        // SEND_NOW never expire here. Calling age can also reset a future timestamp.
        return (this.state == EventState.LOADING && age() > TimeUnit.HOURS.toMillis(1)) || (this.state == EventState.LOADED && age() > TimeUnit.DAYS.toMillis(2));
    }
}
