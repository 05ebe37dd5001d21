/*
 * Robolectric tests check that the package's launcher intent opens MainActivity with an action
 * bar, and that its button posts as many notifications as the number typed into the field. The
 * second test keeps one activity, so the notification shadow gathers posts across clicks, showing
 * that channel ids keep growing while notification ids restart at 0.
 */
package com.ixtanex.notificationtest1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensMainActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixtanex.notificationtest1");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through its lifecycle, so the support action bar must
        // already exist here.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, launch).setup().get().getSupportActionBar());
    }

    @Test
    public void buttonPostsOneNotificationPerNewChannel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records posted notifications by id, so size() counts distinct ids, not posts.
        ShadowNotificationManager manager = shadowOf(activity.getSystemService(NotificationManager.class));
        EditText count = activity.findViewById(R.id.notification_num);
        View button = activity.findViewById(R.id.btn_show_notification);

        button.performClick(); // an empty field posts nothing

        count.setText("3");
        button.performClick();
        assertEquals(3, manager.size());
        // Id 0 carries "11" and id 2 carries "1111", one more "1" per new channel.
        assertEquals("11", manager.getNotification(0).getChannelId());
        assertEquals("1111", manager.getNotification(2).getChannelId());
        assertEquals("TEST NOTIFICATION", manager.getNotification(0).extras.getString(Notification.EXTRA_TITLE));

        // The channel ids grow on; ids 0 and 1 are replaced.
        count.setText("2");
        button.performClick();
        assertEquals(3, manager.size());
        // The channel after "1111" is "11111", now on id 0, while id 2 keeps its old one.
        assertEquals("11111", manager.getNotification(0).getChannelId());
        assertEquals("1111", manager.getNotification(2).getChannelId());
    }
}
