/*
 * Presenter for the home screen. It loads banner ads through AdManager and checks the remote
 * update info, storing the reported video category version in the repository.
 */
package id.rensalia.kidotube.ui.homepage;

import android.content.Context;

import id.rensalia.kidotube.ads.AdManager;
import id.rensalia.kidotube.data.VideoRepository;
import id.rensalia.kidotube.data.video.UpdaterResponse;
import id.rensalia.kidotube.data.video.Version;
import id.rensalia.kidotube.ui.base.BasePresenter;
import id.rensalia.kidotube.utils.SchedulerProvider;

import io.reactivex.functions.Consumer;

public final class HomepagePresenter extends BasePresenter<HomepageView> {
    private final VideoRepository dataManager;
    private final AdManager adsHelper;
    private final SchedulerProvider schedulers;

    public HomepagePresenter(VideoRepository dataManager, AdManager adsHelper, SchedulerProvider schedulers) {
        this.dataManager = dataManager;
        this.adsHelper = adsHelper;
        this.schedulers = schedulers;
    }

    public final void loadBannerAd(Context context, AdManager.BannerCallback bannerAdsListener) {
        adsHelper.loadBanner(context, bannerAdsListener);
    }

    public final void checkForUpdate() {
        // The fetch runs on the io scheduler and the result is delivered on the main thread. The
        // empty error handler swallows failures, so a failed check leaves the stored version
        // unchanged and does not crash.
        dataManager.fetchUpdateInfo()
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(new Consumer<UpdaterResponse>() {
                @Override
                public final void accept(UpdaterResponse updaterResponse) {
                    // Only the video category version is read from the response; other fields are
                    // ignored.
                    Version version = updaterResponse.getVersion();
                    dataManager.updateCategoryVersion(version.getVideoCategoryVersion());
                }
            }, throwable -> { });
    }
}
