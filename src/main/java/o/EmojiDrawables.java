/*
 * Builds a Drawable that paints one emoji string as centred text at the given size, rotated about
 * its own centre. Each call to create returns a new instance.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/** Makes the drawable of one emoji particle (o/ParticleDrawable): the emoji's text at the size, turned by the rotation. */
public final class EmojiDrawables {
    private EmojiDrawables() {
    }

    public static Drawable create(Context context, String emoji, float size, float rotation) {
        return new EmojiDrawable(emoji, size, rotation);
    }

    private static final class EmojiDrawable extends Drawable {
        private final String emoji;
        private final float rotation;
        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String emoji, float size, float rotation) {
            this.emoji = emoji;
            this.rotation = rotation;
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.CENTER);
            // The size is rounded and clamped at zero for square bounds: a size of 23.6 gives 24
            // by 24, and a negative size gives empty bounds.
            int side = Math.max(0, Math.round(size));
            setBounds(0, 0, side, side);
        }

        @Override
        public void draw(Canvas canvas) {
            float centerX = getBounds().exactCenterX();
            float centerY = getBounds().exactCenterY();
            // Saving and restoring around the rotation keeps it from leaking into later drawing on
            // the same canvas.
            canvas.save();
            canvas.rotate(rotation, centerX, centerY);
            // The text's baseline is put so that its glyphs sit around the centre.
            canvas.drawText(emoji, centerX, centerY - (paint.descent() + paint.ascent()) / 2, paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only the glyph pixels are painted, with anti-aliased edges, so the drawable cannot
            // report itself as opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
