/*
 * Runs Single API calls on the io scheduler, delivers results on the main thread, and keeps every
 * subscription in one CompositeDisposable so they can be cleared together. subscribe wraps each
 * call in a SingleCallback that turns progress on at start and off at the end. Responses with a
 * success-like status go to the caller's callback, and other statuses go to the shared error
 * listener and the per-call error callback. The listeners are plain fields set by the owner, for
 * example by BaseViewModel.registerRepos; any of them may be null and is then skipped.
 */
package com.selnenia.justsport.core;

import android.text.TextUtils;

import com.selnenia.justsport.core.data.api.ApiResponse;
import com.selnenia.justsport.core.data.api.ApiStatus;
import com.selnenia.justsport.core.data.api.ApiUtils;
import com.selnenia.justsport.core.data.api.SingleCallback;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.core.interfaces.ErrorCallback;
import com.selnenia.justsport.core.interfaces.ProgressCallback;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class BaseRepo {
    /**
     * dispose ends it for good, while the expiry path only clears it. Later subscribe calls
     * therefore still run after expiry, but they are disposed as soon as they are added after
     * dispose().
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public ErrorCallback<String> errorListener;
    public ProgressCallback<Boolean> progressListener;
    public ExpiredListener expiredListener;


    /**
     * @param callback receives only the success object
     */
    public <T> DisposableSingleObserver subscribe(Single<ApiResponse<T>> observable, Callback<ApiResponse<T>> callback, ErrorCallback<ApiResponse<T>> errorCallback) {
        SingleCallback<T> singleCallback = new SingleCallback<T>(this) {
            @Override
            public void onStart() {
                super.onStart();
                if (progressListener != null) {
                    progressListener.onProgress(true);
                }
            }

            // onComplete is called from onSuccess here, not by the Single itself, because a Single
            // ends with exactly one onSuccess or onError.
            @Override
            public void onComplete(ApiResponse<T> responseResult) {
                if (progressListener != null) {
                    progressListener.onProgress(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // This override does not pass the Throwable to errorCallback; it stops progress
                // and may trigger expiry.
                if (progressListener != null) {
                    progressListener.onProgress(false);
                }
                if (errorListener != null) {
                    // A "401" inside the exception message is the only expiry signal. All of this
                    // repo's requests are cancelled before onExpired, and only when both
                    // errorListener and expiredListener are set.
                    if (!TextUtils.isEmpty(t.getMessage()) &&
                            t.getMessage().contains("401")) {
                        // show popup of expired
                        // cancel current requests; the repo stays usable for the retry
                        if (expiredListener != null) {
                            compositeDisposable.clear();
                            expiredListener.onExpired();
                        }

                    }
                }
            }

            @Override
            public void onSuccess(ApiResponse<T> t) {
                onComplete(t);
                // Example: a response whose status equals ApiStatus.VERIFICATION reaches callback
                // just as SUCCESS does. An EXPIRED status reaches neither callback nor any error
                // handler, and onComplete has already switched progress off.
                if (t.getStatus() == ApiStatus.SUCCESS.getStatus()
                        || t.getStatus() == ApiStatus.VERIFICATION.getStatus()
                        || t.getStatus() == ApiStatus.MOBILEVERIFICATION.getStatus()) {
                    if (callback != null) {
                        callback.onResult(t);
                    }
                } else if (t.getStatus() != ApiStatus.EXPIRED.getStatus()) {
                    // expired responses are not reported as errors
                    ApiUtils.showError(t.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(t.getMessage());
                    }
                    if (errorCallback != null)
                        errorCallback.onError(t);
                }
            }
        };

        // Results are observed on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleCallback);

        // Added after subscribe, so the request is already running when it becomes cancellable
        // through compositeDisposable. The same observer is returned so the caller can dispose
        // this one request alone.
        compositeDisposable.add(singleCallback);
        return singleCallback;
    }


    private void refreshToken() {
    }

    /**
     * Progress is switched off first because disposed requests will not reach onComplete or
     * onError to do it.
     */
    public void dispose() {
        if (progressListener != null) {
            progressListener.onProgress(false);
        }
        compositeDisposable.dispose();
    }

    /**
     * Reports an empty message, so errorListener learns of the failure without any text; the
     * throwable itself is not inspected.
     */
    public void handleError(Throwable throwable) {
        if (progressListener != null) {
            progressListener.onProgress(false);
        }
        if (errorListener != null) {
            errorListener.onError("");
        }
    }

    public void setErrorListener(ErrorCallback<String> errorListener) {
        this.errorListener = errorListener;
    }

    public void setExpiredListener(ExpiredListener expiredListener) {
        this.expiredListener = expiredListener;
    }

    public void setProgressListener(ProgressCallback<Boolean> progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Invoked on the main thread, because it is called from onError, which is observed there.
     */
    public interface ExpiredListener {
        void onExpired();
    }
}
