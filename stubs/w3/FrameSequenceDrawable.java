// Stand-in for the image library's animated frame-sequence drawable: its shared state holds the
// frame loader; it draws the loader's first frame.
package w3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Draws only the loader's first frame unless recycled; start and stop just flip a flag, and alpha
 * and color filters are ignored.
 */
public class FrameSequenceDrawable extends Drawable implements Animatable {
    public final State state;
    public boolean recycled;
    private boolean running;

    public FrameSequenceDrawable(FrameLoader loader) {
        this.state = new State(loader);
    }

    public static final class State {
        public final FrameLoader loader;

        public State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled && state.loader.firstFrame != null) {
            canvas.drawBitmap(state.loader.firstFrame, null, getBounds(), null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
