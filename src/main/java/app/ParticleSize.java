/*
 * Pairs a size with a mass, both set once in the constructor and read only through getters.
 */
package app;

/** An app.Particle's size and its mass. */
public class ParticleSize {
    private final float size;
    private final float mass;

    public ParticleSize(float size, float mass) {
        this.size = size;
        this.mass = mass;
    }

    public float getSize() {
        return size;
    }

    public float getMass() {
        return mass;
    }
}
