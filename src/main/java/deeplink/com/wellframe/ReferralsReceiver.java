package deeplink.com.wellframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver that hands received referral extras to ReferralUtills.
 */
public class ReferralsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Launches StartActivity for every broadcast, even one with no extras.
        ReferralUtills.ProcessExtra(context, intent);
    }
}
