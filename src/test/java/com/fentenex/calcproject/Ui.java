/*
 * Test helpers that act on a screen the way a person would. Each action that can post work to the
 * main thread, such as a click, a dialog confirm or a touch, ends by idling the paused main
 * looper. That way later assertions see the result. The read helpers return the text of views,
 * toasts, toolbars and started intents.
 */
package com.fentenex.calcproject;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a person does on a screen, for the tests: type, tap, long-press, read.
 */
final class Ui {
    private Ui() {
    }

    static void idle() {
        // Runs every task queued on the main looper until none is left.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        // The view must be a TextView, EditText included, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String toast() {
        // Returns the text of the most recent toast, not only one shown by the last action.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the activity that from started last. */
    static String opened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // activity.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Presses the positive button of the dialog on screen. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String title(Activity activity) {
        // Reads the title from the toolbar view rather than the action bar.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** A touch on the row at position, held for hold before it is lifted. */
    static void touchRow(RecyclerView recyclerView, int position, Duration hold) {
        idle();
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        // The centre of the row, in the RecyclerView's own coordinates, because the events are
        // dispatched to the RecyclerView.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share this down time.
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper clock by hold lets the detector's delayed long-press message fire
        // before the lift when hold is longer than the long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(hold);
        long up = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Searches depth first and returns the first EditText found, or null when there is none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
