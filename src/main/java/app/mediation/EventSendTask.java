/*
 * Sends a snapshot of pending events to the server as a background task and reports back which
 * ones got through. doInBackground drains the given list in batches, and onPostExecute passes the
 * set of sent keys to EventStore.removeEvents, which also clears the store's sending flag.
 */
package app.mediation;

import app.async.BackgroundTask;
import app.proto.mediation.EventBatch;
import app.proto.mediation.EventBatchBuilder;

import com.appbrain.core.MediationClient;

import network.RequestException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class EventSendTask extends BackgroundTask {
    final EventStore outer;
    final List events;

    EventSendTask(EventStore eventStore, List list) {
        this.outer = eventStore;
        this.events = list;
    }

    @Override
    protected final Object doInBackground() {
        MediationClient configCache = this.outer.appBrain;
        List list = this.events;
        Set hashSet = new HashSet();
        // Events are sent in batches of at most 32; only keys of successfully sent batches are returned.
        while (list.size() > 0) {
            EventBatchBuilder batch = EventBatch.newBuilder();
            ArrayList arrayList = new ArrayList();
            int min = Math.min(list.size(), 32);
            for (int i = 0; i < min; i++) {
                // Removing from index 0 consumes the list, so the outer loop ends once every event
                // is batched; 70 events go out as 32, 32 and 6.
                PendingEvent pendingEvent = (PendingEvent) list.remove(0);
                batch.addEvent(pendingEvent.proto);
                arrayList.add(pendingEvent.key);
            }
            try {
                configCache.getStats(batch.build());
                // Keys are added only after getStats returns without an exception. A failed
                // batch's keys stay out of the result, so those events remain stored for a later
                // send.
                hashSet.addAll(arrayList);
            } catch (IOException | RequestException e) {
            }
        }
        return hashSet;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        EventStore.removeEvents(this.outer, (Set) obj);
    }
}
