/*
 * Receives Firebase Cloud Messaging pushes and turns each one into either a system notification or
 * a direct launch of MainActivity. onMessageReceived uses the notification payload's body and
 * title when there is a body; otherwise it reads alert, subject and message_id_guid from the data
 * map. sendNotification builds a notification whose tap opens MainActivity, creating the
 * notification channel on Android 8 and later if it does not exist yet. The static
 * MainActivity.isRunning flag decides between posting a notification and launching the activity
 * directly.
 */
package ru.vellavio.starbucks.modules.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.annotations.Nullable;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String TAG = "FirebaseMsgService";

    public static final String PUSH_NOTIFICATION_INVITED_TYPE = "invited";
    public static final String PUSH_NOTIFICATION_CANCELLED_TYPE = "cancelled";
    public static final String PUSH_NOTIFICATION_REMINDER_REMINDER_TYPE = "reminder";
    public static final String PUSH_NOTIFICATION_REMINDER_SESSION_TYPE = "session";
    public static final String PUSH_NOTIFICATION_REMINDER_MEETING_TYPE = "meeting";
    public static final String PUSH_NOTIFICATION_MESSAGE_TYPE = "message";

    public String type;
    public String message = "New notification";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
        }
        // A notification payload with a body wins, and the data map is then ignored; the message
        // id is passed as null, so the tap intent carries no message_id_key.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), null);
        } else {
            String alert = null;
            String subject = null;
            String messageID = null;
            // Each data lookup has its own try, so a failure on one key does not stop the other
            // keys from being read; a missing key simply leaves the variable null.
            try {
                alert = remoteMessage.getData().get("alert");
            } catch (Exception ex) {

            }
            try {
                subject = remoteMessage.getData().get("subject");
            } catch (Exception ex) {

            }
            try {
                messageID = remoteMessage.getData().get("message_id_guid");
            } catch (Exception ex) {

            }
            // Without an alert the push is dropped silently, even when a subject or message id is
            // present.
            if (alert != null) {
                // If the activity is not running, the user is told through a notification; if it
                // is running, the activity is restarted straight away with the message id.
                if (!MainActivity.isRunning) {
                    sendNotification(alert, subject, messageID);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("message_id_key", messageID);
                    // NEW_TASK is needed because a service has no activity task to start from;
                    // CLEAR_TASK clears the existing task so that MainActivity is created fresh
                    // with the new extra.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Title falls back to the app name when subject is null, and the body is textMessage
     * unchanged; message_id_key is added to the tap intent only when messageID is non-null.
     */
    private void sendNotification(String textMessage, String subject, @Nullable String messageID) {

        String newsBody;
        String newsTitle;
        if (subject == null) {
            newsTitle = getResources().getString(R.string.app_name);
        } else {
            newsTitle = subject;
        }


        newsBody = textMessage;
        Intent intent =  new Intent(this, MainActivity.class);
        if (messageID != null)  intent.putExtra("message_id_key", messageID);
        // CLEAR_TOP finishes any activities above an existing MainActivity in its task rather than
        // stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 gives every notification the same PendingIntent identity: UPDATE_CURRENT
        // puts this message's extras in it, ONE_SHOT lets it fire only once, and IMMUTABLE is
        // required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The builder needs the channel id even below Android 8, where the id is ignored; the
        // title is used only when the channel is created.
        String channelId = getString(R.string.default_notification_channel_id);
        String channelTitle = getString(R.string.default_notification_channel_title);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(newsTitle)
                .setContentText(newsBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setGroup("ru.vellavio.starbucks.NEWS_NOTIFICATIONS")
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Создание канала уведомлений для 8 андройда
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                // The channel is created only once, and an existing channel keeps its settings, so
                // changing the colour, vibration or importance here does not affect devices that
                // already have the channel.
                if (channel == null) {
                    channel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH);
                    channel.setLightColor(Color.GREEN);
                    channel.enableVibration(true);
                    channel.setShowBadge(true);
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // Every notification uses id 0, so a new push replaces the previous notification
            // instead of adding a second one.
            notificationManager.notify(0 , notificationBuilder.build());
        }
    }
}
