/*
 * Base RxJava observer for API calls: success passes the whole ApiResponse to onComplete, and
 * errors go to the owning repository's handleError.
 */
package com.selnenia.justsport.core.data.api;

import android.app.ProgressDialog;

import com.selnenia.justsport.core.BaseRepo;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;

public abstract class SingleCallback<T> extends DisposableSingleObserver<ApiResponse<T>> {

    /**
     * Held weakly so a pending call does not keep the repository alive; once it is collected,
     * errors are dropped.
     */
    public WeakReference<BaseRepo> weakReference;
    public ProgressDialog progress;

    public SingleCallback(BaseRepo baseRepo) {
        weakReference = new WeakReference<>(baseRepo);
    }

    /**
     * Called with the response once the call has succeeded.
     *
     * @param item the received response
     */
    public abstract void onComplete(ApiResponse<T> item);

    @Override

    public void onError(Throwable e) {
        if (weakReference.get() != null) {
            weakReference.get().handleError(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ApiResponse<T> t) {
        // Runs whatever status the ApiResponse carries, so checking it is up to onComplete.
        onComplete(t);
    }
}
