/*
 * Serves both the channel and the playlist video lists. The two first-page methods and the two
 * next-page methods all go through load, which keeps one request field and one page token. The
 * first page replaces the view's list and later pages append to it. Separately, interstitial ads
 * from AdManager are relayed to one held callback, which releaseAds drops.
 */
package id.rensalia.kidotube.ui.video.list;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.data.video.VideoListResponse;
import id.rensalia.kidotube.ui.base.BasePresenter;
import id.rensalia.kidotube.utils.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Pages the videos of a channel or of a playlist: the first page, then the next one while the last
 * answer gave a nextPageToken. One request at a time; detachView ends it.
 */
public final class VideoListPresenter extends BasePresenter<VideoListView> {
    private final VideoRepository repository;
    private final AdManager adManager;
    private final SchedulerProvider schedulers;
    /**
     * Token from the last successful page. It is null before the first page and after the last
     * one, and a null token makes next-page calls do nothing.
     */
    private String nextPageToken;
    private Disposable request;
    private AdManager.InterstitialCallback interstitialCallback;

    public VideoListPresenter(VideoRepository repository, AdManager adManager, SchedulerProvider schedulers) {
        this.repository = repository;
        this.adManager = adManager;
        this.schedulers = schedulers;
    }

    public void loadChannelVideos(int maxResults, String channelId) {
        // A first-page load does not wait for a running request; it cancels it, so a next page
        // still on its way cannot append to the new list.
        load(repository.getVideosByChannelId(maxResults, channelId), false);
    }

    public void loadMoreChannelVideos(int maxResults, String channelId) {
        if (canLoadMore()) {
            load(repository.getNextPageVideosByChannelId(maxResults, channelId, nextPageToken), true);
        }
    }

    public void loadPlaylistVideos(int maxResults, String playlistId) {
        load(repository.getVideosByPlaylistId(maxResults, playlistId), false);
    }

    public void loadMorePlaylistVideos(int maxResults, String playlistId) {
        if (canLoadMore()) {
            load(repository.getNextPageVideosByPlaylistId(maxResults, playlistId, nextPageToken), true);
        }
    }

    private boolean canLoadMore() {
        // Example: page one answers with a token, so a next-page call asks for page two. A second
        // call while page two runs is ignored. RxJava marks a lambda subscription disposed once it
        // ends, so a finished request lets the next one start. When page two ends with a null
        // token, paging stops.
        return nextPageToken != null && (request == null || request.isDisposed());
    }

    private void load(Observable<VideoListResponse> page, final boolean append) {
        if (getView() == null) {
            return;
        }
        if (request != null) {
            request.dispose();
        }
        getView().showProgress();
        request = page
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(response -> {
                // The token is stored before the view check, so the paging state follows the
                // answer even when no view is attached.
                nextPageToken = response.getNextPageToken();
                VideoListView view = getView();
                if (view != null) {
                    view.hideProgress();
                    if (append) {
                        view.showMoreVideos(response.getItems());
                    } else {
                        view.showVideos(response.getItems());
                    }
                }
            }, throwable -> {
                VideoListView view = getView();
                if (view != null) {
                    view.hideProgress();
                    view.showError(throwable);
                }
            });
    }

    /**
     * Asks AdManager for an interstitial; the callback is held until releaseAds, so an ad that
     * loads after the user left for a video is not handed on.
     */
    public void showInterstitialAd(Context context, AdManager.InterstitialCallback callback) {
        interstitialCallback = callback;
        adManager.showInterstitial(context, new AdManager.InterstitialCallback() {
            @Override
            public void onLoaded(InterstitialAd interstitialAd) {
                // The field is read when the ad answers, not when it is asked for. After
                // releaseAds nothing is delivered, and after a second call both answers go to the
                // newer callback.
                if (interstitialCallback != null) {
                    interstitialCallback.onLoaded(interstitialAd);
                }
            }

            @Override
            public void onFailed() {
                if (interstitialCallback != null) {
                    interstitialCallback.onFailed();
                }
            }
        });
    }

    public void releaseAds() {
        interstitialCallback = null;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (request != null) {
            request.dispose();
        }
    }
}
