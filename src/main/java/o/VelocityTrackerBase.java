package o;

/** Base class of VelocityTrackerHolder (o/VelocityTrackerHolder). */
public class VelocityTrackerBase {
}
