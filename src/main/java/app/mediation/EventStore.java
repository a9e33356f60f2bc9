/*
 * Keeps the process-wide list of mediation events, caps it at 256, saves events that are ready to
 * send to the ab_mediation_evs preferences, and uploads them. Callers create an event with
 * addEvent, keep its id, and later pass that id to the mark and set methods; each finds the event,
 * updates its builder or state and calls persist. persist writes only SEND_SOON and SEND_NOW
 * events and calls sendPending on SEND_NOW. sendPending hands eligible events to EventSendTask,
 * whose result comes back through removeEvents, while the sending and sendingAgain flags keep one
 * upload running and queue one more pass.
 */
package app.mediation;

import app.async.AppContext;
import ads.AdIdentifier;
import app.events.AdType;
import app.proto.ads.AdRequestInfo;
import app.proto.mediation.EventResult;
import app.proto.mediation.EventResultEntry;
import app.proto.mediation.EventResultEntryBuilder;
import app.proto.mediation.MediationEventBuilder;
import com.google.protobuf.ByteString;

import android.content.SharedPreferences;
import android.util.Base64;

import com.appbrain.core.MediationClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    public static final int DEFAULT_VALUE = 0;
    private static EventStore instance;
    private final List events = new ArrayList();
    private final SharedPreferences prefs = AppContext.getContext().getSharedPreferences("ab_mediation_evs", 0);
    final MediationClient appBrain = MediationClient.getInstance();
    private boolean sending;
    private boolean sendingAgain;

    private EventStore() {
    }

    /**
     * Creates the store on first use and loads the saved events then, which may start an upload
     * straight away.
     */
    public static synchronized EventStore getInstance() {
        EventStore eventStore;
        synchronized (EventStore.class) {
            if (instance == null) {
                instance = new EventStore();
                eventStore = instance;
                eventStore.load();
            }
            eventStore = instance;
        }
        return eventStore;
    }

    private synchronized void load() {
        SharedPreferences.Editor edit = this.prefs.edit();
        for (Map.Entry entry : this.prefs.getAll().entrySet()) {
            CachedEvent fromJson = CachedEvent.fromJson((String) entry.getKey(), (String) entry.getValue());
            // Entries that fail to parse or have expired are deleted from the preferences instead
            // of being loaded.
            if (fromJson == null || fromJson.isExpired()) {
                edit.remove((String) entry.getKey());
            } else {
                this.events.add(fromJson);
            }
        }
        // Sorting by timestamp puts the oldest first, so the cut below drops the oldest entries;
        // for example, 300 saved events lose the first 44.
        Collections.sort(this.events);
        // Keep only the 256 newest events.
        if (this.events.size() > 256) {
            // subList is a view, so clearing it after deleting the keys also removes those events
            // from the list itself.
            List subList = this.events.subList(0, this.events.size() - 256);
            for (CachedEvent cachedEvent : (List<CachedEvent>) subList) {
                edit.remove(cachedEvent.id);
            }
            subList.clear();
        }
        // The editor is applied once for all removals; sendPending then uploads any events already
        // due.
        edit.apply();
        sendPending();
    }

    /**
     * Searches from the end, where the newest events are, and returns null for an unknown id; each
     * caller then does nothing.
     */
    private CachedEvent find(String str) {
        for (int size = this.events.size() - 1; size >= 0; size--) {
            if (((CachedEvent) this.events.get(size)).id.equals(str)) {
                return (CachedEvent) this.events.get(size);
            }
        }
        return null;
    }

    /**
     * Returns the new event's id, or null when buildRequest gives no request for this ad type and
     * identifier.
     */
    final synchronized String addEvent(AdIdentifier options, AdType adType) {
        AdRequestInfo request = AdapterFactory.buildRequest(options, adType);
        if (request == null) {
            return null;
        }
        // At the 256 cap, the event at index 0, normally the oldest, is dropped from memory and
        // preferences before the new one is added.
        if (this.events.size() == 256) {
            this.prefs.edit().remove(((CachedEvent) this.events.remove(0)).id).apply();
        }
        CachedEvent create = CachedEvent.create(request);
        this.events.add(create);
        // A new event is LOADING, so this persist call writes nothing yet.
        persist(create);
        return create.id;
    }

    final synchronized void requestSend(String str) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        // SEND_NOW makes persist save the event and start an upload.
        find.state = EventState.SEND_NOW;
        persist(find);
    }

    final synchronized void setExtra(String str, String str2) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        find.event.setExtra(str2);
        persist(find);
    }

    final synchronized void markSendSoon(String str) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        // Load time is the milliseconds since creation; an event created at 1000 and marked at
        // 3500 gets 2500.
        find.event.setLoadTime((int) (System.currentTimeMillis() - find.event.getTimestamp()));
        find.state = EventState.SEND_SOON;
        persist(find);
    }

    final synchronized void setShowDelay(String str) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        // Click delay counts from the end of loading: timestamp 1000, load time 2500 and now 6000
        // give 2500 ms.
        find.event.setClickDelay((int) (System.currentTimeMillis() - (find.event.getTimestamp() + ((long) find.event.getLoadTime()))));
        persist(find);
    }

    final synchronized void finishShow(String str) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        // Duration is the whole seconds after loading ended, rounded down, so 7500 ms gives 7; the
        // event is then sent at once.
        find.event.setDurationSeconds((int) ((System.currentTimeMillis() - (find.event.getTimestamp() + ((long) find.event.getLoadTime()))) / 1000));
        find.state = EventState.SEND_NOW;
        persist(find);
    }

    final synchronized void markLoaded(String str, ByteString identifier) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        // LOADED is not persisted, so this change lives only in memory until a later call sets a
        // sending state.
        find.state = EventState.LOADED;
        MediationEventBuilder event = find.event;
        EventResult result = EventResult.LOADED;
        EventResultEntryBuilder entry = EventResultEntry.newBuilder();
        entry.setIdentifier(identifier);
        entry.setResult(result);
        event.addResult(entry);
        persist(find);
    }

    final synchronized void markLoadFailed(String str, ByteString identifier, MediationError mediationError) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        // The error's adapter result is appended without changing state, so one event can collect
        // several results.
        EventResult adapterError = mediationError.getAdapterError();
        MediationEventBuilder event = find.event;
        EventResultEntryBuilder entry = EventResultEntry.newBuilder();
        entry.setIdentifier(identifier);
        entry.setResult(adapterError);
        event.addResult(entry);
        persist(find);
    }

    final synchronized void markShown(String str, ByteString identifier) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        EventResult result = EventResult.SHOWN;
        MediationEventBuilder event = find.event;
        EventResultEntryBuilder entry = EventResultEntry.newBuilder();
        entry.setIdentifier(identifier);
        entry.setResult(result);
        event.addResult(entry);
        persist(find);
    }

    final synchronized void markShowFailed(String str, ByteString identifier, MediationError mediationError) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        EventResult adapterError = mediationError.getAdapterError();
        MediationEventBuilder event = find.event;
        EventResultEntryBuilder entry = EventResultEntry.newBuilder();
        entry.setIdentifier(identifier);
        entry.setResult(adapterError);
        event.addResult(entry);
        // A failed show finishes the event, so it is sent right away.
        find.state = EventState.SEND_NOW;
        persist(find);
    }

    final synchronized void markTimeout(String str, ByteString identifier) {
        CachedEvent find = find(str);
        if (find == null) {
            return;
        }
        // Unlike markShowFailed, a timeout leaves the state unchanged.
        EventResult result = EventResult.TIMEOUT;
        MediationEventBuilder event = find.event;
        EventResultEntryBuilder entry = EventResultEntry.newBuilder();
        entry.setIdentifier(identifier);
        entry.setResult(result);
        event.addResult(entry);
        persist(find);
    }

    // Only events that are ready to be sent are written to the preferences.
    private void persist(CachedEvent cachedEvent) {
        if (cachedEvent.state == EventState.SEND_SOON || cachedEvent.state == EventState.SEND_NOW) {
            String toString;
            try {
                JSONObject jSONObject = new JSONObject();
                // The proto is Base64-encoded with default flags and the state is saved as its
                // ordinal, the form that fromJson reads back.
                jSONObject.put("proto", Base64.encodeToString(cachedEvent.event.build().toByteArray(), 0));
                jSONObject.put("state", cachedEvent.state.ordinal());
                toString = jSONObject.toString();
            } catch (JSONException unused) {
                // A JSON failure skips the write, but a SEND_NOW event still triggers an upload.
                toString = null;
            }
            if (toString != null) {
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.putString(cachedEvent.id, toString);
                edit.apply();
            }
            if (cachedEvent.state == EventState.SEND_NOW) {
                sendPending();
            }
        }
    }

    private void sendPending() {
        // While an upload runs, another request only sets sendingAgain, and removeEvents starts
        // the next pass when the upload finishes.
        if (this.sending) {
            this.sendingAgain = true;
            return;
        }
        List arrayList = new ArrayList();
        for (CachedEvent cachedEvent : (List<CachedEvent>) this.events) {
            // SEND_NOW events always go. SEND_SOON events go once they are older than one hour for
            // interstitials or four hours for other ad types, so a banner event two hours old
            // waits.
            if (cachedEvent.state == EventState.SEND_NOW || (cachedEvent.state == EventState.SEND_SOON && cachedEvent.age() > TimeUnit.HOURS.toMillis((long) (cachedEvent.event.getRequest().getAdType() == AdType.INTERSTITIAL ? 1 : 4)))) {
                // Each event is built into a proto now, so later changes to its builder do not
                // alter what this task sends.
                arrayList.add(new PendingEvent(cachedEvent.event.build(), cachedEvent.id));
            }
        }
        // When nothing is due, sending stays false and no task starts.
        if (!arrayList.isEmpty()) {
            this.sending = true;
            new EventSendTask(this, arrayList).execute(new Void[0]);
        }
    }

    static void removeEvents(EventStore eventStore, Set set) {
        // Runs under the store's lock, like the instance methods, because it changes the shared
        // list and flags.
        synchronized (eventStore) {
            eventStore.sending = false;
            SharedPreferences.Editor edit = eventStore.prefs.edit();
            for (String remove : (Set<String>) set) {
                edit.remove(remove);
            }
            edit.apply();
            Iterator it = eventStore.events.iterator();
            while (it.hasNext()) {
                CachedEvent cachedEvent = (CachedEvent) it.next();
                // Sent events are dropped, and so are expired ones even if they were never sent.
                if (cachedEvent.isExpired() || set.contains(cachedEvent.id)) {
                    it.remove();
                }
            }
            // A send requested during the upload runs now, with a fresh selection of due events.
            if (eventStore.sendingAgain) {
                eventStore.sendingAgain = false;
                eventStore.sendPending();
            }
        }
    }
}
