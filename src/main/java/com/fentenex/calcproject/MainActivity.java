/*
 * Home screen with four buttons, each starting one screen: settings, equipment, cost calculator
 * and history. An options menu entry opens the About screen. The ad view is fetched on start and
 * paused, resumed and destroyed alongside the activity.
 */
package com.fentenex.calcproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

public class MainActivity extends BaseActivity {
    public static final String WORK_DAYS = "workingDays";
    public static final String WORK_HOUR = "workingHr";
    public static final String SALARY_IS = "salary";
    /**
     * Each click handler overwrites this shared field, so it only ever holds the most recently
     * started Intent.
     */
    Intent intent;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activateToolbar(false, R.string.welcome);

        Button btnSetting = findViewById(R.id.btnSetting);
        Button btnEquipment = findViewById(R.id.btnEquipment);
        Button btnCalc = findViewById(R.id.btnCalc);
        Button btnHistory = findViewById(R.id.btnHistory);

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });
        btnEquipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, EquipmentActivity.class);
                startActivity(intent);
            }
        });
        btnCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, CalculatorCostActivity.class);
                startActivity(intent);
            }
        });
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The ad view is fetched again on each start. The lifecycle methods below skip it when
        // none is returned.
        mAdView = setPublicity();
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity itself pauses, and it is destroyed before
        // super.onDestroy for the same ordering.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.muAboutMe:
                // This local variable shadows the intent field, so the field is left unchanged by
                // the menu.
                Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            default:
                // Other items, such as the toolbar's own entries, fall through to BaseActivity,
                // which decides the return value.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


}
