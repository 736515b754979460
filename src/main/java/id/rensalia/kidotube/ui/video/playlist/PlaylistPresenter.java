/*
 * Keeps one request and one page token for a channel's playlists. loadPlaylists always starts
 * over, while loadMorePlaylists continues from the token only when no request is running.
 */
package id.rensalia.kidotube.ui.video.playlist;

import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.data.video.PlaylistListResponse;
import id.rensalia.kidotube.ui.base.BasePresenter;
import id.rensalia.kidotube.utils.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Pages a channel's playlists: the first page, then the next one while the last answer gave a
 * nextPageToken. One request at a time; detachView ends it.
 */
public final class PlaylistPresenter extends BasePresenter<PlaylistView> {
    private final VideoRepository repository;
    private final SchedulerProvider schedulers;
    private String nextPageToken;
    private Disposable request;

    public PlaylistPresenter(VideoRepository repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    public void loadPlaylists(int maxResults, String channelId) {
        // Starting over cancels any running request, so a next page still in flight cannot append
        // to the fresh list.
        load(repository.getPlaylistByChannelId(maxResults, channelId), false);
    }

    public void loadMorePlaylists(int maxResults, String channelId) {
        // A null token means the last page was reached or no page has arrived yet. A subscription
        // that has ended counts as disposed, so only a running request blocks this call.
        if (nextPageToken != null && (request == null || request.isDisposed())) {
            load(repository.getNextPagePlaylistByChannelId(maxResults, channelId, nextPageToken), true);
        }
    }

    private void load(Observable<PlaylistListResponse> page, final boolean append) {
        if (getView() == null) {
            return;
        }
        if (request != null) {
            request.dispose();
        }
        getView().showLoading();
        request = page
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(response -> {
                // Stored before the view check. A failure keeps the old token, so the next
                // loadMorePlaylists retries that page.
                nextPageToken = response.getNextPageToken();
                PlaylistView view = getView();
                if (view != null) {
                    view.hideLoading();
                    if (append) {
                        view.appendPlaylists(response.getItems());
                    } else {
                        view.showPlaylists(response.getItems());
                    }
                }
            }, throwable -> {
                PlaylistView view = getView();
                if (view != null) {
                    view.hideLoading();
                    view.showError(throwable);
                }
            });
    }

    @Override
    public void detachView() {
        super.detachView();
        if (request != null) {
            // Disposing stops delivery, so no callback reaches a view that has gone.
            request.dispose();
        }
    }
}
