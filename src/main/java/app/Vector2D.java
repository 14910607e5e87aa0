package app;

/** A particle's location, velocity or acceleration in app.Particle; its callers use no member of it. */
public class Vector2D {
}
