/*
 * Keeps a list of Event messages mirrored in the SDK shared preferences under "SendAppEvents". The
 * first call to any method loads and decodes the stored entries. The add methods trim the list
 * when it grows past 32 entries. The mutators rewrite the whole stored value; the conditional ones
 * do so only when the list changed. Iterators and sublists work directly on the in-memory list,
 * and changes made through them are not written until the next saving call.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.util.Base64;

import app.async.Logger;
import app.async.SharedPrefsManager;

import app.events.Event;
import com.google.protobuf.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

final class PersistentEventList implements List {
   /**
    * Parser used to decode each stored base64 entry back into an Event.
    */
   private final Parser store;
   /**
    * Null until ensureLoaded runs; every public method calls ensureLoaded first.
    */
   private List events;

   /**
    * Serializes the whole list as base64 entries joined by "\n"; an empty list stores an empty
    * string.
    */
   private void save() {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = this.events.iterator();

      while (iterator.hasNext()) {
         Event event = (Event)iterator.next();
         if (builder.length() > 0) {
            builder.append("\n");
         }

         // NO_WRAP keeps an encoded event free of newlines, so "\n" can separate entries.
         builder.append(Base64.encodeToString(event.toByteArray(), Base64.NO_WRAP));
      }

      String eventString = builder.toString();
      int defaultSetting = SettingsHolder.MARKER;
      SharedPreferences.Editor editor = SharedPrefsManager.getInstance().getSdkPrefs().edit();
      editor.putString("SendAppEvents", eventString);
      SharedPrefsManager.applyEdits(editor);
   }

   PersistentEventList(String name, Parser parser) {
      this.store = parser;
   }

   private void ensureLoaded() {
      if (this.events == null) {
         this.events = new ArrayList();
         Iterator iterator = Arrays.asList(PrefListUtil.readList("SendAppEvents")).iterator();

         while (iterator.hasNext()) {
            // Entries that decode to null are dropped, so one bad entry does not stop the rest
            // from loading.
            Event event = (Event)PrefListUtil.decodeProto(this.store, (String)iterator.next());
            if (event != null) {
               this.events.add(event);
            }
         }

         // A stored list longer than 32 is trimmed on load as well, but the trimmed list is not
         // saved here.
         this.trimToLimit("init");
      }

   }

   private void trimToLimit(String source) {
      // Example: at 33 entries the loop removes original positions 0, 2, … 32, which is 17
      // entries, and keeps the 16 odd-positioned ones. The list roughly halves rather than
      // dropping to exactly 32.
      if (this.events.size() > 32) {
         StringBuilder builder = new StringBuilder();
         builder.append("Collection size was ");
         builder.append(this.events.size());
         builder.append(", > 32 @");
         builder.append(source);
         Logger.debugIllegalState(builder.toString());
         this.events.size();

         // Removes every other entry while walking the shrinking list.
         for(int index = 0; index < this.events.size(); ++index) {
            this.events.remove(index);
         }
      }

   }

   public final void add(int index, Object element) {
      Event event = (Event)element;
      this.ensureLoaded();
      this.events.add(index, event);
      // Trimming runs before save, so a list stored from this path holds no more than 32 entries.
      this.trimToLimit("add_index");
      this.save();
   }

   public final boolean add(Object element) {
      Event event = (Event)element;
      this.ensureLoaded();
      boolean added = this.events.add(event);
      this.trimToLimit("add");
      this.save();
      return added;
   }

   public final boolean addAll(int index, Collection collection) {
      this.ensureLoaded();
      boolean result = this.events.addAll(index, collection);
      // A call that leaves the list unchanged skips both trimming and saving.
      if (result) {
         this.trimToLimit("addAll");
         this.save();
      }

      return result;
   }

   public final boolean addAll(Collection collection) {
      this.ensureLoaded();
      boolean result = this.events.addAll(collection);
      if (result) {
         this.trimToLimit("addAll");
         this.save();
      }

      return result;
   }

   public final void clear() {
      this.ensureLoaded();
      this.events.clear();
      this.save();
   }

   public final boolean contains(Object element) {
      this.ensureLoaded();
      return this.events.contains(element);
   }

   public final boolean containsAll(Collection collection) {
      this.ensureLoaded();
      return this.events.containsAll(collection);
   }

   public final Object get(int index) {
      this.ensureLoaded();
      return (Event)this.events.get(index);
   }

   public final int indexOf(Object element) {
      this.ensureLoaded();
      return this.events.indexOf(element);
   }

   public final boolean isEmpty() {
      this.ensureLoaded();
      return this.events.isEmpty();
   }

   public final Iterator iterator() {
      this.ensureLoaded();
      return this.events.iterator();
   }

   public final int lastIndexOf(Object element) {
      this.ensureLoaded();
      return this.events.lastIndexOf(element);
   }

   public final ListIterator listIterator() {
      this.ensureLoaded();
      return this.events.listIterator();
   }

   public final ListIterator listIterator(int index) {
      this.ensureLoaded();
      return this.events.listIterator(index);
   }

   /**
    * An index out of range throws from the inner list before anything is saved.
    */
   public final Object remove(int index) {
      this.ensureLoaded();
      Event removed = (Event)this.events.remove(index);
      this.save();
      return removed;
   }

   /**
    * Saves only if an element equal to the argument was found.
    */
   public final boolean remove(Object element) {
      this.ensureLoaded();
      boolean removed = this.events.remove(element);
      if (removed) {
         this.save();
      }

      return removed;
   }

   public final boolean removeAll(Collection collection) {
      this.ensureLoaded();
      boolean result = this.events.removeAll(collection);
      if (result) {
         this.save();
      }

      return result;
   }

   public final boolean retainAll(Collection collection) {
      this.ensureLoaded();
      boolean result = this.events.retainAll(collection);
      if (result) {
         this.save();
      }

      return result;
   }

   public final Object set(int index, Object element) {
      Event event = (Event)element;
      this.ensureLoaded();
      Event previous = (Event)this.events.set(index, event);
      this.save();
      return previous;
   }

   public final int size() {
      this.ensureLoaded();
      return this.events.size();
   }

   public final List subList(int fromIndex, int toIndex) {
      this.ensureLoaded();
      return this.events.subList(fromIndex, toIndex);
   }

   public final Object[] toArray() {
      this.ensureLoaded();
      return this.events.toArray();
   }

   public final Object[] toArray(Object[] array) {
      this.ensureLoaded();
      return this.events.toArray(array);
   }
}
