/*
 * Hands RxJava schedulers to presenters: the Android main-thread scheduler for UI work and the
 * shared IO pool for blocking work.
 */
package id.rensalia.kidotube.utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    public final Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public final Scheduler io() {
        return Schedulers.io();
    }
}
