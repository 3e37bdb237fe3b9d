/*
 * Base activity that HistoryActivity and SettingActivity extend. A subclass calls activateToolbar
 * after setContentView, because the toolbar is looked up in the layout that call inflated. It
 * calls setPublicity to get the banner, then pauses, resumes and destroys that banner itself.
 * Pressing the up arrow finishes the current activity.
 */
package com.fentenex.calcproject;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Parent of every screen: sets up the toolbar, the up arrow and the ad banner.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Makes the layout's toolbar the action bar with this title, showing the up arrow when
     * enableHome is true.
     */
    void activateToolbar(boolean enableHome, int title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both calls depend on setSupportActionBar having just installed the toolbar, which is why
        // getSupportActionBar is not null here.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(enableHome);
    }

    /**
     * Asks the layout's ad view to load an ad and returns it, or null when the layout has none.
     */
    AdView setPublicity() {
        AdView adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
        return adView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back to the screen that opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
