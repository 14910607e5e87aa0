/*
 * Animates emoji particles as a Drawable driven by Choreographer frame callbacks. doFrame advances
 * every particle upward with growing speed, drops the ones that pass the top edge, and re-posts
 * itself while an anchor or any particle remains. draw then paints the anchor first and the
 * particles after it, each through drawParticle. The particle list, the anchor and lastFrameTime
 * are the state shared between the frame step and drawing.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Choreographer;

import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.List;

public final class ParticleDrawable extends Drawable implements Choreographer.FrameCallback {

    public final Context context;
    public final int minSize;
    public final int maxSize;
    public final int anchorOffset;
    public final List<Particle> particles;
    /**
     * A scratch list reused on every frame to collect particles to drop. Removing them from
     * particles inside its for-each loop would throw ConcurrentModificationException. It is
     * cleared after each removeAll.
     */
    public final List<Particle> expired;
    public final Rect bounds;
    public final TextPaint paint;

    public Drawable currentIcon;
    public Particle anchorParticle;

    public boolean animating;
    /**
     * Wall-clock milliseconds of the previous frame. A value of 0 makes the first doFrame record
     * the time and skip motion.
     */
    public long lastFrameTime;

    public ParticleDrawable(Context context) {
        Intrinsics.checkNotNull(context, "context");
        this.context = context;
        this.minSize = context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_min_size);
        this.maxSize = context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_max_size);
        this.anchorOffset = context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_anchor_offset);
        this.particles = new ArrayList<>();
        this.expired = new ArrayList<>();
        this.bounds = new Rect();
        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Integer millis/8 is used as degrees, so the angle grows 1 degree per 8 ms and repeats
        // every 2880 ms. With anchorOffset 20, wobble swings between -36 and -4.
        if (this.anchorParticle != null)
            this.anchorParticle.wobble = (float) (Math.sin(Math.toRadians(System.currentTimeMillis() / 8)) * 16 - anchorOffset);

        long newFrameTime = System.currentTimeMillis();
        if (lastFrameTime != 0) {
            float delta = (newFrameTime - lastFrameTime) / 1000f;
            for (Particle p : this.particles) {
                // velocityY is subtracted from y, so particles rise ever faster. Starting at 0, a
                // 16 ms frame (delta 0.016) gives velocityY 16 and lowers y by 0.256.
                p.velocityY += 1000 * delta;
                p.y -= p.velocityY * delta;

                // With top 0 and size 40, a particle is dropped once y < -80, or at once if its
                // size is negative.
                if (p.y < this.getBounds().top - p.size * 2 || p.size < 0f) {
                    expired.add(p);
                }
            }

            if (!expired.isEmpty()) {
                particles.removeAll(expired);
                expired.clear();
            }
        }

        lastFrameTime = newFrameTime;

        // The animation ends by not reposting once there is neither an anchor nor a particle.
        // invalidateSelf still runs so the final state is drawn.
        if (this.anchorParticle == null && particles.isEmpty()) {
            animating = false;
        } else {
            Choreographer.getInstance().postFrameCallback(this);
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNull(canvas, "canvas");
        bounds.set(getBounds());
        if (this.anchorParticle != null)
            drawParticle(canvas, this.anchorParticle);

        // The size is read once, so shrinking particles during draw would throw
        // IndexOutOfBoundsException.
        for (int i = 0, c = particles.size(); i < c; i++) {
            Particle p = particles.get(i);
            drawParticle(canvas, p);
        }
    }

    public final void drawParticle(Canvas canvas, Particle p) {
        currentIcon = EmojiDrawables.create(this.context, p.mainEmoji, p.size, p.rotation);
        int saveCount = canvas.save();
        float mw = 150;
        if (p.rotation >= -30f && p.rotation <= 30f) {
            // With width 400 and x 220, mx is 20 and is raised to 50. A rotation of -10 then moves
            // it to 150.
            float mx = p.x - bounds.width() / 2f;
            if(mx < 50) mx = 50;
            if(p.rotation < 0f) mx += 100;

            canvas.rotate(p.rotation, bounds.centerX(), p.y);
            canvas.translate(mx, (p.y + p.wobble - mw) - p.size / 2);
            if (this.currentIcon != null) {
                currentIcon.draw(canvas);
            }
        } else {
            // Rotations in (30, 90] place the icon 150 below y + wobble. Other rotations outside
            // -30..30 keep it 150 above.
            if (p.rotation > 30f && p.rotation <= 90f) {
                mw = -mw;
            }

            float mx = p.x - bounds.width() / 2f;
            if(mx < 100) mx = 100;

            canvas.translate(mx, (p.y + p.wobble - mw) - p.size / 2);
            if (this.currentIcon != null) {
                currentIcon.draw(canvas);
            }
            canvas.rotate(p.rotation, bounds.exactCenterX(), p.y);
        }
        canvas.restoreToCount(saveCount);
    }

    public static final class Particle {
        public float velocityY;
        public final String mainEmoji;
        public float x;
        public float y;
        public float wobble;
        public float rotation;
        public float size;

        public Particle(String mainEmoji) {
            Intrinsics.checkNotNull(mainEmoji, "mainEmoji");
            this.mainEmoji = mainEmoji;
        }
    }
}
