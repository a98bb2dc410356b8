/*
 * Robolectric tests of the notification posted by the messaging service and of several helpers it
 * ships with. Helpers that take Runnable::run run any Runnable they are handed immediately on the
 * test thread, so results are in place before the asserts. store() seeds a private preferences
 * file, and deliver() starts the service with a title and a body as extras.
 */
package com.melvobex.sudokublock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import c.b.d.h.e_2;
import c.b.d.s.x;
import c.b.d.s.y;
import c.b.d.s.z;
import c.b.d.t.a_2;
import c.b.d.t.b_2;
import c.b.d.t.d_2;
import c.b.d.t.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private static SharedPreferences store(String text) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("store", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the queue text is in place before the returned
        // preferences are used.
        preferences.edit().putString("queue", text).commit();
        return preferences;
    }

    private static void deliver(String title, String body) {
        Intent message = new Intent().putExtra("title", title).putExtra("body", body);
        // Each call builds a new service instance from the message intent and runs create and one
        // start command on it.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aMessagePostsOneNotificationThatOpensTheGame() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A message with neither title nor body is expected to post nothing.
        deliver(null, null);
        assertEquals(0, shadowOf(manager).size());

        deliver("Hi", "Come back");
        deliver("Hello", "A new day");
        // Two messages leave a single notification under one id, showing the second message's
        // text, so each post replaces the last.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1071);
        assertEquals("Hello", shadowOf(notification).getContentTitle());
        assertEquals("A new day", shadowOf(notification).getContentText());
        assertEquals("MyFirebaseMessagingService", notification.getChannelId());
        assertEquals(R.mipmap.app_icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void theQueueLoadsItemsBetweenSeparators() {
        x queue = x.a(store("a,b,,c,"), "queue", ",", Runnable::run);
        // The test expects only text followed by the separator to count and empty pieces to be
        // dropped. "a,b,,c," gives a, b, c, while "abc" with no separator gives nothing.
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(queue.d.toArray()));
        assertTrue(x.a(store("abc"), "queue", ",", Runnable::run).d.isEmpty());
    }

    private static y head(String... items) {
        z store = new z(store(""), Runnable::run);
        // store.b is replaced by a new x over store.a and its d is filled directly, so store.a()
        // is asked about exactly the given items.
        store.b = new x(store.a, "queue", ",", Runnable::run);
        Collections.addAll(store.b.d, items);
        return store.a();
    }

    @Test
    public void theTopicStorePeeksAtAnEntryOfTwoParts() {
        // The first item is expected to split at "!" into a and b: "p!q" gives p and q, and "p!"
        // gives an empty b. An item of three parts or no item at all gives null, and the second
        // item is not used.
        assertEquals("q", head("p!q", "r!s").b);
        assertEquals("p", head("p!q").a);
        assertEquals("", head("p!").b);
        assertNull(head("p!q!r"));
        assertNull(head());
    }

    @Test
    public void userAgentJoinsTheContainersAndTheRegistrysLibraries() {
        final Set<a_2> versions = new LinkedHashSet<>(Arrays.asList(new a_2("a", "1"), new a_2("b", "2")));
        e_2 container = new e_2() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> Set<T> b(Class<T> type) {
                return (Set<T>) versions;
            }
        };
        // The agent is expected to join name/version pairs with spaces, putting the container's
        // pairs first.
        f_2 agent = (f_2) b_2.a.a(container);
        assertEquals("a/1 b/2", agent.a());
        // The set is changed while its monitor is held. The next a() call is expected to include
        // c/3, so the string is not fixed when the agent is made.
        synchronized (d_2.b.a) {
            d_2.b.a.add(new a_2("c", "3"));
        }
        assertEquals("a/1 b/2 c/3", agent.a());
    }

    @Test
    public void libraryVersionsCompareByBothValues() {
        // Equality and the hash depend on both name and version, an a_2 does not equal its "a/1"
        // text, and toString names both fields.
        assertEquals(new a_2("a", "1"), new a_2("a", "1"));
        assertEquals(new a_2("a", "1").hashCode(), new a_2("a", "1").hashCode());
        assertNotEquals(new a_2("a", "1"), new a_2("a", "2"));
        assertFalse(new a_2("a", "1").equals("a/1"));
        assertEquals("LibraryVersion{libraryName=a, version=1}", new a_2("a", "1").toString());
    }
}
