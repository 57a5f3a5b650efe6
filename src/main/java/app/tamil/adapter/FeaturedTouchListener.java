/*
 * Gives a featured card pressed feedback. A touch down tints its inner layout with a translucent
 * dark overlay, and a release or cancel resets it to white. The event then goes to the view's own
 * touch handling.
 */
package app.tamil.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.khdev.tamilft.R;

public final class FeaturedTouchListener implements View.OnTouchListener {

    public final FeaturedAdapter.FeaturedViewHolder holder;

    public FeaturedTouchListener(FeaturedAdapter.FeaturedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Integer action;
        if (motionEvent == null) {
            action = null;
        } else {
            action = motionEvent.getAction();
        }
        // A null event matches neither branch, and a move or any other action leaves the current
        // colour as it is.
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if ((action != null && action.intValue() == MotionEvent.ACTION_UP) || (action != null && action.intValue() == MotionEvent.ACTION_CANCEL)) {
                ((LinearLayout) this.holder.itemView.findViewById(R.id.linear)).setBackgroundColor(Color.WHITE);
            }
        } else {
            ((LinearLayout) this.holder.itemView.findViewById(R.id.linear)).setBackgroundColor(Color.parseColor("#20000000"));
        }
        if (view != null) {
            // Passing the event on lets the view run its normal click handling, which the click
            // listener set in the adapter relies on.
            return view.onTouchEvent(motionEvent);
        }
        return true;
    }
}
