package o;

/** The animated value that o.AnimationDriver's drivers (o.DecayAnimation) move: its current value. */
class AnimatedValueNode {
    double value;
}
