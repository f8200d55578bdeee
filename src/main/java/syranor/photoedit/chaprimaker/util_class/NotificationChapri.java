/*
 * Each broadcast makes sure the channel exists, builds an intent that starts WelcomeActivity in a
 * fresh task, wraps it in a PendingIntent and posts the notification under one fixed id.
 */
package syranor.photoedit.chaprimaker.util_class;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import syranor.photoedit.chaprimaker.R;
import syranor.photoedit.chaprimaker.WelcomeActivity;

/**
 * Daily reminder set by WelcomeActivity's alarm. It posts a notification whose tap opens the app.
 */
public class NotificationChapri extends BroadcastReceiver {
    public static final String CHANNEL_ID = "daily_reminder";
    /**
     * Because the id is fixed, a later reminder replaces one that is still showing instead of
     * adding a second.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Channels exist from API 26; creating an existing one again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        Intent openApp = new Intent(context, WelcomeActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. The tap clears the app's existing
        // task and starts WelcomeActivity as its root.
        openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE exists only from API 23, and a mutability flag is required from API 31.
        // UPDATE_CURRENT reuses the single PendingIntent for request code 0 and refreshes its
        // intent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openApp, flags);
        // With auto-cancel set, the notification is removed once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Make your new style photo today!")
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // This is posted on the channel created above. On API 26 and later, a channel that was
        // missing would make the notification fail to show.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
