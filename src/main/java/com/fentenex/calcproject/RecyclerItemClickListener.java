/*
 * Feeds every touch the RecyclerView sees into a GestureDetector. A single tap or a long press is
 * resolved to the row view under the touch point and that row's adapter position, then forwarded
 * to the listener. A touch that lands outside any row is ignored.
 */
package com.fentenex.calcproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on a RecyclerView's rows into calls with the row's adapter position.
 */
class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    /**
     * Implemented by a screen such as HistoryActivity; position is the adapter position of the
     * touched row.
     */
    interface OnRecyclerClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final GestureDetector mGestureDetector;

    RecyclerItemClickListener(Context context, final RecyclerView recyclerView,
                              final OnRecyclerClickListener listener) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position comes from getChildAdapterPosition at the moment of the tap,
                    // not from the view's place among the visible children.
                    listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                // This return value only affects the detector; the RecyclerView ignores it.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The rows' own views still get the touch.
        mGestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so RecyclerView scrolling keeps working
        // alongside the detector.
        return false;
    }
}
