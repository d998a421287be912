/*
 * Screen with no interface of its own that passes its launching intent to
 * ReferralUtills.ProcessExtra and then closes at once.
 */
package deeplink.com.wellframe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ReferralActivity  extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReferralUtills.ProcessExtra(this, getIntent());
        finish();
    }
}
