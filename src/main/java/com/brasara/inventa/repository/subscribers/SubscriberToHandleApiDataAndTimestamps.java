/*
 * Consumes a stream of downloaded update batches and writes each one into the local database,
 * counting how many batches arrived with data and how many without. For a batch that has both a
 * configuration and data, the events are inserted through the DAO for their class, optionally
 * followed by a download-metadata row, and the write's subscription is kept in the shared
 * CompositeDisposable. Progress advances once per received item, and the inherited onNext then
 * requests the next one. On completion or error, onFinally runs first, and the callback hears the
 * counts or the error only if the subscriber is not disposed.
 */
package com.brasara.inventa.repository.subscribers;

import com.brasara.inventa.database.AppDatabase;
import com.brasara.inventa.database.entities.DownloadMetadata;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.repository.UpdateResult;
import com.brasara.inventa.util.Executable;
import com.brasara.inventa.util.ProgressCallback;

import de.brasara.wildlife.inventa.model.DataEvent;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SubscriberToHandleApiDataAndTimestamps extends BackpressureSubscriber<UpdateResult<? extends DataEvent>> {
    public interface Callback {
        void complete(int success, int failed);

        void error();
    }

    private final Callback callback;
    private final Executable onFinally;
    private final CompositeDisposable compositeDisposable;
    private final ProgressCallback progressCallback;
    private final long useraccountId;
    private final AppDatabase appDatabase;
    /**
     * success counts batches whose insert was started, not confirmed, while failed counts batches
     * that arrived with null data.
     */
    private int success = 0;
    private int failed = 0;

    /**
     * @param onFinally                   Is called in onComplete and onError.
     * @param compositeDisposable         The container to put the completable into.
     * @param appDatabase                 DB to write into.
     */
    public SubscriberToHandleApiDataAndTimestamps(Callback callback, Executable onFinally,
                                                  CompositeDisposable compositeDisposable,
                                                  ProgressCallback progressCallback,
                                                  long useraccountId, AppDatabase appDatabase) {
        this.callback = callback;
        this.onFinally = onFinally;
        this.compositeDisposable = compositeDisposable;
        this.progressCallback = progressCallback;
        this.useraccountId = useraccountId;
        this.appDatabase = appDatabase;
    }

    @Override
    public void onNext(UpdateResult<? extends DataEvent> updateResult) {
        if (isDisposed()) {
            return;
        }
        // A batch without a configuration is counted in neither total, but it still advances
        // progress and requests the next item.
        if (updateResult.updateConfiguration != null) {
            if (updateResult.data != null) {
                // trap events carry their time in scts, so copy it into the acquisition time
                if (updateResult.updateConfiguration.clazz == TrapEvent.class) {
                    for (TrapEvent trapEvent : (List<TrapEvent>) updateResult.data) {
                        trapEvent.setAcquisitionTime(trapEvent.getScts());
                    }
                }
                // The raw Class cast lets one generic DAO lookup serve every event type, since the
                // wildcard type of the batch cannot be matched otherwise.
                Completable insertData = appDatabase.getWildlifeDao((Class) updateResult.updateConfiguration.clazz).insert(updateResult.data);
                Completable final_step = insertData;
                if (updateResult.updateConfiguration.storeMetadata) {
                    final_step = insertData.andThen(appDatabase.downloadMetadataDAO().insert(
                            DownloadMetadata.fromUpdateResult(updateResult, useraccountId)));
                }
                // Write errors are only printed; success is incremented right after subscribing,
                // so a write that later fails still counts as a success.
                compositeDisposable.add(final_step.subscribe(() -> { }, Throwable::printStackTrace));
                success++;
            } else {
                failed++;
            }
        }
        progressCallback.increaseProgress();
        // This must run last, because the base onNext requests one more item to keep batches
        // flowing; the early return on disposal skips this request.
        super.onNext(updateResult);
    }

    @Override
    public void onError(Throwable t) {
        // onFinally runs even when the subscriber is disposed, unlike the callback below, so
        // cleanup happens in every case.
        onFinally.execute();
        if (isDisposed()) {
            return;
        }
        t.printStackTrace();
        callback.error();
    }

    @Override
    public void onComplete() {
        onFinally.execute();
        if (isDisposed()) {
            return;
        }
        callback.complete(success, failed);
    }
}
