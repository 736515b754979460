/*
 * Supplies screens with their presenters and adapters, taking shared objects from an
 * ApplicationComponent that must be given to the Builder before build. Each public inject call
 * goes to a private helper. The helper constructs a fresh presenter from the app component's
 * repository, ad manager and/or scheduler provider, plus a fresh adapter for the three fragments.
 * It then hands them to the screen through that screen's injector or binder class. Every
 * dependency read passes through Dagger's Preconditions.checkNotNull, so a null from the app
 * component fails at injection time rather than later inside a presenter. Nothing is cached here,
 * so injecting the same screen twice gives it a new presenter.
 */
package id.rensalia.kidotube.di.component;

import dagger.internal.Preconditions;
import id.rensalia.kidotube.di.module.ActivityModule;
import id.rensalia.kidotube.ui.homepage.HomepageActivity;
import id.rensalia.kidotube.ui.homepage.HomepageInjector;
import id.rensalia.kidotube.ui.homepage.HomepagePresenter;
import id.rensalia.kidotube.ui.video.channel.ChannelAdapter;
import id.rensalia.kidotube.ui.video.channel.ListChannelFragment;
import id.rensalia.kidotube.ui.video.channel.ChannelInjector;
import id.rensalia.kidotube.ui.video.channel.ChannelPresenter;
import id.rensalia.kidotube.ui.video.playlist.PlaylistAdapter;
import id.rensalia.kidotube.ui.video.playlist.PlaylistFragment;
import id.rensalia.kidotube.ui.video.playlist.PlaylistInjector;
import id.rensalia.kidotube.ui.video.playlist.PlaylistPresenter;
import id.rensalia.kidotube.ui.video.detail_video.VideoDetailActivity;
import id.rensalia.kidotube.ui.video.detail_video.VideoDetailBinder;
import id.rensalia.kidotube.ui.video.detail_video.VideoDetailPresenter;
import id.rensalia.kidotube.ui.video.list.VideoListAdapter;
import id.rensalia.kidotube.ui.video.list.VideoListBinder;
import id.rensalia.kidotube.ui.video.list.VideoListFragment;
import id.rensalia.kidotube.ui.video.list.VideoListPresenter;

public final class DaggerAppComponent implements ActivityComponent  {
  /**
   * Set once from the Builder and never replaced; it is the only state this component holds, and
   * it is read on every presenter creation.
   */
  private ApplicationComponent appComponent;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
  }

  /**
   * The homepage receives only a presenter; no adapter is set for it here.
   */
  private HomepageActivity injectHomepageActivity(HomepageActivity instance) {
    HomepageInjector.injectPresenter(instance, createHomepagePresenter());
    return instance;
  }

  /**
   * Needs all three shared objects. When the app component is DaggerApplicationComponent, the
   * repository and ad manager are its cached single instances, while schedulerProvider() yields a
   * new object per call.
   */
  private HomepagePresenter createHomepagePresenter() {
    return new HomepagePresenter(
            Preconditions.checkNotNull(
                appComponent.repository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.adManager(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.schedulerProvider(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The three injectVideoFragment overloads are chosen by the argument's static type. Each sets a
   * newly built presenter first, then a new adapter instance.
   */
  private ListChannelFragment injectVideoFragment(ListChannelFragment instance) {
    ChannelInjector.injectPresenter(instance, createChannelPresenter());
    ChannelInjector.setAdapter(instance, new ChannelAdapter());
    return instance;
  }

  private PlaylistFragment injectVideoFragment(PlaylistFragment instance) {
    PlaylistInjector.injectPresenter(instance, createPlaylistPresenter());
    PlaylistInjector.setAdapter(instance, new PlaylistAdapter());
    return instance;
  }

  private VideoListFragment injectVideoFragment(VideoListFragment instance) {
    VideoListBinder.setPresenter(instance, createVideoListPresenter());
    VideoListBinder.setAdapter(instance, new VideoListAdapter());
    return instance;
  }

  /**
   * The detail activity receives only a presenter, with no adapter.
   */
  private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
    VideoDetailBinder.setPresenter(instance, createVideoDetailPresenter());
    return instance;
  }

  /**
   * The detail presenter takes no scheduler provider, unlike the homepage and list presenters.
   */
  private VideoDetailPresenter createVideoDetailPresenter() {
    return new VideoDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.repository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.adManager(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same three dependencies as the homepage presenter, passed in the same order: repository, ad
   * manager, scheduler provider.
   */
  private VideoListPresenter createVideoListPresenter() {
    return new VideoListPresenter(
            Preconditions.checkNotNull(
                appComponent.repository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.adManager(),
                        "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.schedulerProvider(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Channel and playlist presenters take the repository and scheduler provider, but no ad manager.
   */
  private ChannelPresenter createChannelPresenter() {
    return new ChannelPresenter(
            Preconditions.checkNotNull(
                appComponent.repository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.schedulerProvider(),
                "Cannot return null from a non-@Nullable component method"));
  }

  private PlaylistPresenter createPlaylistPresenter() {
    return new PlaylistPresenter(
            Preconditions.checkNotNull(
                appComponent.repository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.schedulerProvider(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Public entry points; each delegates to the matching private helper and discards the instance
   * the helper returns.
   */
  @Override
  public void inject(HomepageActivity homepageActivity) {
    injectHomepageActivity(homepageActivity);
  }

  @Override
  public void inject(ListChannelFragment channelFragment) {
    injectVideoFragment(channelFragment);
  }

  @Override
  public void inject(PlaylistFragment playlistFragment) {
    injectVideoFragment(playlistFragment);
  }

  @Override
  public void inject(VideoListFragment videoListFragment) {
    injectVideoFragment(videoListFragment);
  }

  @Override
  public void inject(VideoDetailActivity videoDetailActivity) {
    injectVideoDetailActivity(videoDetailActivity);
  }

  public static final class Builder {
    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException when appComponent(...) was never called, so a component
     * cannot exist without its source of shared objects.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once, so the check in build() only catches the case where this setter was
     * skipped entirely.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
