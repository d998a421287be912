/*
 * Shows the referrals layout. When launched with an EXTRA_MESSAGE string, it makes the floating
 * button show that message in a Snackbar; otherwise the button is hidden.
 */
package deeplink.com.wellframe;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrals);
        // Both checks are needed because getExtras() may be null or may lack the key, and the
        // early return skips setting up the listener.
        if (getIntent().getExtras() == null
                || getIntent().getExtras().getString(ReferralUtills.EXTRA_MESSAGE) == null) {
                findViewById(R.id.fab).setVisibility(View.GONE);
                return;
        }
        // Declared final so the anonymous click listener can capture it.
        final String querryString = getIntent().getExtras().getString(ReferralUtills.EXTRA_MESSAGE);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, querryString, Snackbar.LENGTH_LONG)
                        .setAction("Action", null)
                        .show();
            }
        });
    }
}
