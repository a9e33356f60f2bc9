/*
 * Decides whether a lifecycle event, an activity start or a user comeback, should show an
 * interstitial. The rules are event entries stored in app settings under "actintevts" as URL-safe
 * base64, adjusted by the comeback mode saved in SDK prefs. tryShow holds the instance lock and
 * does nothing within 2 seconds of the last shown interstitial. Otherwise it walks the pending
 * events in order, and for each event of the right type that the filter accepts it builds options,
 * configs and a skip probability, then preloads and shows an InterstitialController. It stops at
 * the first event that really shows and records that time.
 */
package com.appbrain.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import app.async.Logger;
import app.async.SharedPrefsManager;
import com.appbrain.ScreenType;
import com.appbrain.UserComebackMode;
import app.events.EventCondition;
import app.events.EventConditionBuilder;
import app.events.InterstitialEvent;
import app.events.InterstitialEventBuilder;
import app.events.InterstitialEventList;
import app.events.InterstitialEventType;
import app.events.OfferConfig;
import app.events.OfferSource;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InterstitialTrigger {
  /**
   * Both the event type and the filter must agree; any further conditions live in the filter.
   */
  private synchronized boolean shouldShow(InterstitialEvent event,
      InterstitialEventType eventType,
      EventFilter filter) {
    return event.getType() == eventType && filter.accept(event);
  }

  // Elapsed realtime of the last shown interstitial; Long.MIN_VALUE until one is shown.
  private long lastShownTime = Long.MIN_VALUE;
  private boolean enabled = true;

  InterstitialTrigger(byte unused) {
  }

  synchronized final void tryShow(Context context,
      InterstitialEventType eventType,
      EventFilter filter) {
    // Skip if disabled.
    if (enabled) {
      // Skip if shown within the last 2 seconds.
      if (lastShownTime <= SystemClock.elapsedRealtime() - 2000L) {
        boolean shown = false;
        // Events are read and parsed from settings again on every call, so changed settings apply
        // to the next event.
        for (InterstitialEvent event : getPendingEvents()) {
          if (shouldShow(event, eventType, filter)) {
            InterstitialOptionsBuilder opts = new InterstitialOptionsBuilder();
            String p = event.getSegment();
            opts.setSegment(p);
            // Screen type 1 maps to FULLSCREEN and 2 to DIALOG. Any other value, or none, leaves
            // the screen type unset.
            if (event.hasScreenType()) {
              if (event.getScreenType() == 1) {
                opts.setScreenType(ScreenType.FULLSCREEN);
              } else if (event.getScreenType() == 2) {
                opts.setScreenType(ScreenType.DIALOG);
              }
            }

            // Configs set on the event take priority over the global ones from InterstitialTiming.
            // The skip probability likewise falls back to the "iskip" setting, and to 0.0 if that
            // is absent.
            OfferConfig interstitialConfig =
                event.hasInterstitialConfig() ? event.getInterstitialConfig()
                    : InterstitialTiming.getInterstitialConfig();
            OfferConfig offerwallConfig =
                event.hasOfferwallConfig() ? event.getOfferwallConfig()
                    : InterstitialTiming.getOfferwallConfig();
            double interstitialSkipProbability = event.hasSkipProbability()
                ? event.getSkipProbability() : AppSettings.getDouble("iskip", 0.0);
            OfferSource offerWallSource = null;
            // Only ACTIVITY_STARTED and USER_COMEBACK have a source. Other types log a debug
            // state, and show receives a null source.
            switch (eventType) {
              case ACTIVITY_STARTED:
                offerWallSource = OfferSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                break;
              case USER_COMEBACK:
                offerWallSource = OfferSource.USER_COMEBACK_INTERSTITIAL_EVENT;
                break;
              default:
                Logger.debugIllegalState(
                    "Missing OfferSource for InterstitialEventType " + eventType);
            }

            InterstitialController interstitialController = new InterstitialController(
                new InterstitialOptions(opts),
                interstitialConfig,
                null,
                null,
                false);
            interstitialController.preload(context);
            shown = interstitialController.show(context,
                offerwallConfig,
                interstitialSkipProbability,
                offerWallSource);

            // The time is recorded only when the show succeeds, so a failed show does not start
            // the 2-second gap and the next matching event still gets a try.
            if (shown) {
              lastShownTime = SystemClock.elapsedRealtime();
            }
            if (shown) {
              break;
            }
          }
        }
      }
    }
  }

  private static List<InterstitialEvent> getPendingEvents() {
    InterstitialEventType userComebackType = InterstitialEventType.USER_COMEBACK;
    List<InterstitialEvent> events = new ArrayList<InterstitialEvent>();
    String serialized =
        AppSettings.getString("actintevts", null);
    if (serialized != null) {
      try {
        // A bad base64 string (IllegalArgumentException) or a bad protobuf leaves the list empty,
        // but the comeback mode below still applies.
        events.addAll(InterstitialEventList.parseFrom(Base64
            .decode(serialized, Base64.URL_SAFE))
            .getEventsList());
      } catch (InvalidProtocolBufferException e) {
        // Malformed stored events are ignored.
      } catch (IllegalArgumentException e) {
      }
    }
    // The stored int is used as an index into values(), so it must be a valid ordinal. The default
    // 0 picks the first constant.
    UserComebackMode mode = UserComebackMode.values()[SharedPrefsManager.getInstance()
        .getSdkPrefs().getInt("usrcmbtr_conf", 0)];
    switch (mode) {
      case FROM_DASHBOARD:
        break;
      case OFF:
        // OFF drops every comeback event through the iterator, so the list can shrink while it is
        // walked.
        for (Iterator<InterstitialEvent> it = events.iterator(); it.hasNext(); ) {
          InterstitialEvent event = it.next();
          if (event.getType() == userComebackType) {
            it.remove();
          }
        }
        break;
      case ON:
        boolean hasFound = false;
        for (InterstitialEvent event : events) {
          if (event.getType() == userComebackType) {
            hasFound = true;
            break;
          }
        }
        // ON adds a default comeback event with segment "event_user_comeback" only when the stored
        // list has none, so stored events win and no duplicate is made.
        if (!hasFound) {
          InterstitialEventBuilder builder = InterstitialEvent.newBuilder();
          EventConditionBuilder condition = EventCondition.newBuilder();
          condition.applyDefaults();
          builder.setCondition(condition);
          builder.setType(userComebackType);
          builder.setSegment("event_user_comeback");
          builder.applyDefaults();
          events.add((InterstitialEvent) builder.build());
        }
        break;
      default:
        Logger.warnIllegalState(
            "Unhandled config: " + mode);
        break;
    }
    return events;
  }
}
