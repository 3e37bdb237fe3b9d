/*
 * Robolectric tests for navigation. The start screen opens each section and the about screen. The
 * about screen opens its view and share intents. An inner screen shows its title, and its up arrow
 * finishes it.
 */
package com.fentenex.calcproject;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndAboutTest {

    @Test
    public void startScreenOpensEverySection() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Welcome", Ui.title(main));

        // Ui.opened consumes each started intent, so every check reads the activity started by the
        // click just before it.
        Ui.click(main, R.id.btnSetting);
        assertEquals(SettingActivity.class.getName(), Ui.opened(main));
        Ui.click(main, R.id.btnEquipment);
        assertEquals(EquipmentActivity.class.getName(), Ui.opened(main));
        Ui.click(main, R.id.btnCalc);
        assertEquals(CalculatorCostActivity.class.getName(), Ui.opened(main));
        Ui.click(main, R.id.btnHistory);
        assertEquals(HistoryActivity.class.getName(), Ui.opened(main));

        // Idling first lets the toolbar's options menu be created, so the about item can be found.
        Ui.idle();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.muAboutMe, 0);
        assertEquals(AboutActivity.class.getName(), Ui.opened(main));
    }

    @Test
    public void aboutShowsVersionAndOpensLinks() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("v 1.0", Ui.text(about, R.id.abVersion));

        // buttons and addresses are parallel arrays: each button must start a VIEW intent with
        // exactly the address at the same index.
        int[] buttons = {R.id.btnWebsite, R.id.btnFacebook, R.id.btnLinkedIn, R.id.btnRateMe};
        String[] addresses = {"http://www.developer.example/", "https://www.facebook.com/ExampleDeveloper",
                "https://www.linkedin.com/in/example-developer", "market://details?id=com.fentenex.calcproject"};
        for (int i = 0; i < buttons.length; i++) {
            Ui.click(about, buttons[i]);
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }

        Ui.click(about, R.id.btnShareApp);
        // Sharing sends plain text holding the store link rather than opening a view intent.
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.fentenex.calcproject",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void innerScreenHasTitleAndUpArrowGoesBack() {
        EquipmentActivity equipment = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        assertEquals("Equipment", Ui.title(equipment));

        Toolbar toolbar = equipment.findViewById(R.id.toolbar);
        // The up arrow has no id here, so it is found as the toolbar's ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        // finishing shows that the home item reached BaseActivity's up handling.
        assertTrue(equipment.isFinishing());
    }
}
