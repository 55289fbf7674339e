/*
 * Draws a progress ring centred in the view's smaller side: first a full circle in the background
 * colour, then a clockwise arc from the top whose sweep is the stored percentage. Each setter
 * stores its value and invalidates, so the next onDraw uses it.
 */
package ads.unity.mediation.exoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelnerex.video.status.all.in.one.R;

/**
 * Ring progress: a faint full ring with an arc from the top for 0-100 %. A ring width of 0 takes a
 * tenth of the view's size.
 */
public class TimeProgress extends View {
    public int ringWidth;
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public TimeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRingWidth(int width) {
        ringWidth = width;
        invalidate();
    }

    public void setProgress(int percent) {
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float stroke = ringWidth > 0 ? ringWidth : size / 10f;
        // Insetting by half the stroke keeps the thick line inside the square; a 200x100 view
        // gives size 100, stroke 10, left (200-100+10)/2 = 55, top 5, oval 55..145 by 5..95.
        float left = (getWidth() - size + stroke) / 2f, top = (getHeight() - size + stroke) / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.player_ring_back));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.player_ring));
        // Each percent is 3.6 degrees, so 25 % sweeps 90 degrees from the top (-90) to three
        // o'clock.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
