/*
 * Logs every extra of an incoming intent, logs the comma-separated pieces of its "referrer" extra,
 * and launches StartActivity with that referrer string under EXTRA_MESSAGE. When the intent has no
 * extras, a fixed placeholder message is sent instead.
 */
package deeplink.com.wellframe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

public class ReferralUtills {
    public static final String EXTRA_MESSAGE = "com.welfra.me.referral.MESSAGE";

    public static void ProcessExtra(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Iterator<String> iterator = extras.keySet().iterator();
            Log.i(ReferralsReceiver.class.toString(), "Dumping Intent start");
            while (iterator.hasNext()) {
                String key = iterator.next();
                Log.i(ReferralUtills.class.toString(),  "[" + key + "=" + extras.get(key) + "]");
            }
            Log.i(ReferralUtills.class.toString(), "Dumping Intent end");
            Log.i(ReferralUtills.class.toString(),  "Parsing referral");
            // The cast throws ClassCastException if "referrer" holds a non-String value, while a
            // missing key yields null, which is still forwarded as the message.
            String refString = (String) extras.get("referrer");
            if (refString != null && refString.length() > 0) {

                // Example: "a=1,b=2" splits into "a=1" and "b=2", each logged on its own line;
                // only the unsplit string is forwarded.
                String[] params = refString.split(",");
                for (String indValue : params) {
                    Log.i(ReferralUtills.class.toString(), indValue);
                }
            }
            startApplication(context, refString);
        } else {
            startApplication(context, "NO PARAMS passed");
        }
    }

    public static void startApplication(Context context, String message) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        // NEW_TASK is needed because the start goes through the application context, which is not
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }
}
