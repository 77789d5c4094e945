/*
 * Posts local notifications for incoming push messages and for finished file downloads. The
 * constructor stores the system NotificationManager in a static field and, on Android O and later,
 * registers a high-importance "default" channel. It then creates a shared static builder bound to
 * that channel, so an instance must be constructed before fcmPushNotification uses the builder.
 * fileDownload is static and makes its own manager, channel and builder on every call, apart from
 * that shared state. Both methods post under notification id 1, so a new notification replaces
 * whichever one is currently shown.
 */
package pro.lorvetra.bom.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.service.FCMPushData;

public class NotificationUtil extends ContextWrapper {
    private static final String TAG = "NotificationUtil";
    /**
     * Static, so every instance shares it; getManager sets it once and createChannel relies on it
     * already being non-null.
     */
    private static NotificationManager notificationManager;
    /**
     * Replaced each time an instance is constructed; values set by an earlier fcmPushNotification
     * call stay on it until overwritten.
     */
    private static NotificationCompat.Builder builder;


    public NotificationUtil(Context base) {
        super(base);
        // Must run before createChannel, which calls createNotificationChannel on the static
        // manager and would fail if it were still null.
        getManager();
        createChannel();
    }

    /**
     * Lazily resolves the manager on first call and returns the cached one afterwards.
     */
    public NotificationManager getManager() {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private void createChannel() {
        // Notification channels exist only from Android O; older versions get a builder without a
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "default";
            String channelName = "notification";
            String channelDescription = "";
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);

            notificationChannel.setDescription(channelDescription);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.enableVibration(true);

            // Re-registering the same "default" id on each construction does not add a second
            // channel, because Android keeps one channel per id.
            notificationManager.createNotificationChannel(notificationChannel);

            // Bound to MainApp.mContext rather than to this wrapper's base context.
            builder = new NotificationCompat.Builder(MainApp.mContext, channelId);
        } else {
            builder = new NotificationCompat.Builder(MainApp.mContext);
        }

    }

    /**
     * Any exception, such as a null pushData or null message content, is caught and logged, so no
     * notification is posted in that case.
     */
    public void fcmPushNotification(PendingIntent pendingIntent, FCMPushData pushData) {
        try {

            // Builder에 알림 등록
            builder.setSmallIcon(R.mipmap.ic_launcher); // 기본 아이콘 사용
            builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_round)); // 기본 아이콘 사용
            // Title 설정
            builder.setContentTitle(pushData.getMsg_title());
            // 페이로드에 보내온 메시지를 전체 화면에 띄우기 위해서는 아래와 같은 처리가 필요
            String messageBody = pushData.getMsg_content();
            // Collapsed text shows only the first line, while BigTextStyle shows all of it when
            // expanded; for "Sale\nDetails" the collapsed view reads "Sale". Empty content still
            // yields one element, so msgList[0] exists.
            String[] msgList = messageBody.split("\\n");
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
            // 페이로드에 보내온 메시지 안의 첫째 줄만 출력
            builder.setContentText(msgList[0]);

            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);


            // 기기 아이콘에 배지 표시
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
            }


            // Reads the stored count without changing it. Values above 99 are capped, so a stored
            // 150 is shown as 99.
            int badge = SpfManager.getInstance().getInt("BADGE_COUNT", 0);  //현재 badge count를 읽어온다
            if (badge >= 99) {
                badge = 99;
            }
            builder.setNumber(badge);
            builder.setWhen(System.currentTimeMillis());  //알림을 받은 시간. 중요한 설정임!!
            builder.setShowWhen(true);
            // 알림 생성
            notificationManager.notify(1, builder.build());

        } catch (Exception e) {
            LogUtil.e(TAG, "FCM PUSH 노티피케이션 오류 : " + e.toString());
        }
    }


    /**
     * Takes the PendingIntent to open when the notification is tapped. Failures are logged, not
     * thrown.
     */
    public static void fileDownload(PendingIntent pendingIntent) {
        try {
            LogUtil.d(TAG, "파일 다운로드 notification 시작");

            NotificationManager notificationManager;
            NotificationCompat.Builder builder;

            notificationManager = (NotificationManager) MainApp.mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "default";
                String channelName = "notification";
                int channelImportance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                notificationManager.createNotificationChannel(notificationChannel);

                builder = new NotificationCompat.Builder(MainApp.mContext, channelId);
            } else {
                builder = new NotificationCompat.Builder(MainApp.mContext);
            }

            builder.setSmallIcon(R.mipmap.ic_launcher);

            builder.setContentTitle(MainApp.mContext.getResources().getString(R.string.notification_fileDownLoadTitle));
            builder.setContentText(MainApp.mContext.getResources().getString(R.string.notification_fileDownLoadContent));

            builder.setDefaults(Notification.DEFAULT_SOUND);
            // Priority affects only versions before O; on O and later the channel's high
            // importance governs instead.
            builder.setPriority(Notification.PRIORITY_DEFAULT);
            builder.setAutoCancel(true);

            builder.setContentIntent(pendingIntent);
            // Same id 1 as push notifications, so this replaces any push notification still on
            // screen.
            notificationManager.notify(1, builder.build());

            LogUtil.d(TAG, "파일 다운로드 notification 완료");
        } catch (Exception e) {
            LogUtil.e(TAG, "파일 다운로드 notification 오류 : " + e.toString());
        }


    }

}
