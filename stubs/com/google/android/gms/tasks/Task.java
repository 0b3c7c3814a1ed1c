package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (play-services-tasks is not served as a jar by Maven
 * Central). The stand-ins that return a Task finish their work before returning it, so every Task
 * here is already complete: a listener added to it is called at once.
 */
public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The result of a successful task; a failed one throws with its cause. */
    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
