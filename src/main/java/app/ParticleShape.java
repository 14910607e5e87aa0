package app;

/** The shape an app.Particle is drawn with; its callers use no member of it. */
public interface ParticleShape {
}
