/*
 * Gives video cards the same pressed feedback as featured cards. A touch down tints the inner
 * layout with a translucent dark overlay, a release or cancel sets it back to white, and the event
 * then goes to the view's own handling.
 */
package app.tamil.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.khdev.tamilft.R;

public final class VideoTouchListener implements View.OnTouchListener {

    public final VideoAdapter.VideoViewHolder holder;

    public VideoTouchListener(VideoAdapter.VideoViewHolder holder) {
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
        // Only down, up and cancel change the colour. A null event or a move leaves it unchanged.
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if ((action != null && action.intValue() == MotionEvent.ACTION_UP) || (action != null && action.intValue() == MotionEvent.ACTION_CANCEL)) {
                ((LinearLayout) this.holder.itemView.findViewById(R.id.linear)).setBackgroundColor(Color.WHITE);
            }
        } else {
            ((LinearLayout) this.holder.itemView.findViewById(R.id.linear)).setBackgroundColor(Color.parseColor("#20000000"));
        }
        if (view != null) {
            return view.onTouchEvent(motionEvent);
        }
        // With no view to pass the event to, the touch is reported as consumed.
        return true;
    }
}
