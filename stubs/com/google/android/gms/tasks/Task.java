// Stand-in for Play services' Task (not served here): a task that is complete when it is made.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    /** Calls {@code listener} at once, as the task is already complete. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Runs inline; Play services posts it.
        listener.onComplete(this);
        return this;
    }
}
