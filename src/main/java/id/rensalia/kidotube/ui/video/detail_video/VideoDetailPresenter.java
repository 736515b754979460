/*
 * Each countOpenedVideo call raises AdManager's counter by one, and VideoDetailActivity makes that
 * call once in every onCreate.
 */
package id.rensalia.kidotube.ui.video.detail_video;

import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.ui.base.BasePresenter;
import id.rensalia.kidotube.ui.base.BaseView;

/**
 * Counts each opened video towards the interstitial frequency that AdManager keeps.
 */
public final class VideoDetailPresenter extends BasePresenter<BaseView> {
    private final VideoRepository repository;
    private final AdManager adManager;

    public VideoDetailPresenter(VideoRepository repository, AdManager adManager) {
        this.repository = repository;
        this.adManager = adManager;
    }

    public void countOpenedVideo() {
        adManager.incrementCounter();
    }
}
