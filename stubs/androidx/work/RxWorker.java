// Stand-in for androidx.work's RxWorker (work-rxjava2) that fits work-runtime 2.7.1: the only work-rxjava2 served here (2.11.2) calls TaskExecutor.getSerialTaskExecutor(), which 2.7.1 lacks, so its workers fail at start.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A worker whose work is a Single: it is subscribed on the worker's background executor when the
 * work starts, its value or error completes the work's future, and a stopped work disposes it.
 */
public abstract class RxWorker extends ListenableWorker {

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<ListenableWorker.Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
        Disposable disposable = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        future.addListener(() -> {
            if (future.isCancelled()) disposable.dispose();
        }, getTaskExecutor().getBackgroundExecutor());
        return future;
    }
}
