/*
 * Posts a batch of test notifications; the user types how many. A button tap parses that count,
 * then each loop pass lengthens the shared channel id field, registers a channel under it on
 * Android O and later, builds a notification and posts it. The field lives as long as the
 * activity, so ids keep growing across taps.
 */
package com.ixtanex.notificationtest1;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnShowNotification;
    EditText etNotificationNum;
    /**
     * Never reset, so a second tap continues from the last id: after posting two notifications it
     * is "111", and the next one uses "1111".
     */
    String MyChannelID = "1";
    String notificationName = "TEST NOTIFICATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnShowNotification = findViewById(R.id.btn_show_notification);
        btnShowNotification.setOnClickListener(this);

        etNotificationNum = findViewById(R.id.notification_num);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_show_notification:
                int num;
                try {
                    // Empty or non-numeric input throws here, and the break leaves the switch
                    // without posting anything.
                    num = Integer.parseInt(etNotificationNum.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                showNotification(num);
                break;
        }
    }

    public void showNotification(int notificationNum){

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // A count of zero or less skips the loop and posts nothing.
        for (int i = 0;i < notificationNum;i++){
            // Every notification gets a new channel id by appending another "1".
            MyChannelID = MyChannelID+"1";
            Notification notification;

            // Notification channels exist only from API 26 (O). Below that, the second branch
            // builds the notification with its own title and text and registers no channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(MyChannelID, notificationName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notification = new NotificationCompat.Builder(MainActivity.this, MyChannelID).setContentText("test notification")
                        .setContentTitle(notificationName)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .setShowWhen(true)
                        .build();
            }else {
                notification = new NotificationCompat.Builder(MainActivity.this, MyChannelID)
                        .setContentTitle("This is a title")
                        .setContentText("This is a context")
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                        .build();

            }
            // Ids run from 0 to count minus one, so a later tap reuses them and replaces earlier
            // notifications instead of adding to them.
            notificationManager.notify(i,notification);
        }
    }
}
