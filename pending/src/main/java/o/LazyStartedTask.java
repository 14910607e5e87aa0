/*
 * Task that builds its step from the given two-argument function at construction, passing itself
 * both as the task and as the resumable step. It does not run that step until onStart, which
 * starts it in cancellable mode with this task as the step to resume.
 */
package o;

final class LazyStartedTask extends BaseTask {
    private final ResumableStep<StepResult> subscription;

    public LazyStartedTask(TaskContext downstream, TwoArgFunction<? super ObservableBoolean, ? super ResumableStep<? super StepResult>, ? extends Object> predicate) {
        super(downstream, false);
        this.subscription =
                TextViewKt$addTextChangedListener$2.createStep(predicate, this, (ResumableStep) this);
    }

    @Override
    protected void onStart() {
        StepStarter.startCancellable(this.subscription, (ResumableStep) this);
    }
}
