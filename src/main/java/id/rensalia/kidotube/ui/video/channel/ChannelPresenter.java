/*
 * Each loadChannels call adds a new subscription to one composite, and the next call does not
 * cancel it. Two quick calls therefore deliver two results.
 */
package id.rensalia.kidotube.ui.video.channel;

import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.ui.base.BasePresenter;
import id.rensalia.kidotube.utils.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the channels on the io scheduler and hands them to the view on the main thread. A
 * detached view gets nothing, and detachView ends the work in flight.
 */
public final class ChannelPresenter extends BasePresenter<ChannelView> {
    private final VideoRepository repository;
    private final SchedulerProvider schedulers;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChannelPresenter(VideoRepository repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    /**
     * ids is one comma-separated string of channel ids.
     */
    public void loadChannels(String ids) {
        // Without an attached view, nothing is requested and no loading state is shown.
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        disposables.add(repository.getChannels(ids)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(channels -> {
                // The view is read again on delivery, because it may have detached while the
                // request ran.
                ChannelView view = getView();
                if (view != null) {
                    view.hideLoading();
                    view.showChannels(channels);
                    view.showContent();
                }
            }, throwable -> {
                ChannelView view = getView();
                if (view != null) {
                    view.hideLoading();
                    view.showError(throwable);
                    view.showErrorState();
                }
            }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes the running work but, unlike dispose, leaves the composite usable, so
        // loadChannels still works after the view is attached again.
        disposables.clear();
    }
}
