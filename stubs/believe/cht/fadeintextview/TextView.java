package believe.cht.fadeintextview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the fade-in text view library, which no registry serves: a text set on it is shown
 * one more letter every letter duration.
 */
public class TextView extends android.widget.TextView {
    // Null while the super constructor sets its first text, which is then shown at once.
    private final Runnable nextLetter = this::showNextLetter;
    private CharSequence fullText = "";
    private int shown;
    private long letterDuration = 50;

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetterDuration(long milliseconds) {
        letterDuration = milliseconds;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (nextLetter == null) {
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        shown = 0;
        removeCallbacks(nextLetter);
        showNextLetter();
    }

    private void showNextLetter() {
        super.setText(fullText.subSequence(0, shown), BufferType.NORMAL);
        if (shown++ < fullText.length()) {
            postDelayed(nextLetter, letterDuration);
        }
    }
}
