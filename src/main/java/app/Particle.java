/*
 * Mutable state for one particle: location, velocity and acceleration vectors, mass, rotation,
 * alpha, and the Paint that holds its colour. The constructor takes size and mass from the
 * ParticleSize, starts currentMass equal to mass and sets the shadow radius from screen density.
 * The public fields are left for other code to change.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Paint;

import kotlin.random.Random;

public final class Particle
{
    public float rotation;
    public final float damping;
    public float currentMass;
    public float alpha;
    public Vector2D acceleration;
    public final boolean clipped;
    public long duration;
    public Vector2D location;
    public final Paint paint;
    public final ParticleShape shape;
    public float shadowRadius;
    public float mass;
    public Vector2D velocity;
    public final float size;
    public final boolean fadeOut;
    public int colorAlpha;
    
    public Particle(final Vector2D location, final int color, final ParticleSize size, final ParticleShape shape, final long duration, final boolean fadeOut, final Vector2D acceleration, final Vector2D velocity, final boolean hasShadow, final boolean clipped, final float damping) {
        Intrinsics.checkNotNullParameter((Object)location, "location");
        Intrinsics.checkNotNullParameter((Object)size, "size");
        Intrinsics.checkNotNullParameter((Object)shape, "shape");
        Intrinsics.checkNotNullParameter((Object)acceleration, "acceleration");
        Intrinsics.checkNotNullParameter((Object)velocity, "velocity");
        this.location = location;
        this.shape = shape;
        this.duration = duration;
        this.fadeOut = fadeOut;
        this.acceleration = acceleration;
        this.velocity = velocity;
        this.clipped = clipped;
        this.damping = damping;
        this.size = size.getSize();
        this.mass = size.getMass();
        this.paint = new Paint();
        this.currentMass = this.mass;
        // alpha begins at 60. colorAlpha begins at 255, fully opaque on the 0 to 255 scale.
        this.alpha = 60.0f;
        this.colorAlpha = 255;
        // unit scales with the system display density, not the app's resources. nextFloat lies in
        // [0, 1), so the radius falls in [unit, 4 * unit): density 2.0 gives unit 0.58 and a
        // radius from 0.58 up to below 2.32. Without a shadow the radius stays 0.
        final float unit = Resources.getSystem().getDisplayMetrics().density * 0.29f;
        if (hasShadow) {
            this.shadowRadius = unit + 3 * unit * Random.Default.nextFloat();
        }
        this.paint.setColor(color);
    }
}
