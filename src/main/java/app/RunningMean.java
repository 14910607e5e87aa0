package app;

/** The mean of the times app.RenderTimeTracker records under one name, kept as they come. */
class RunningMean {
    private int count;
    private float mean;

    void add(float value) {
        this.count++;
        this.mean += (value - this.mean) / this.count;
    }
}
