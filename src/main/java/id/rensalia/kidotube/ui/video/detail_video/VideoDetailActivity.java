/*
 * Opened through start with a parcelled VideoItem, it fills three text views from the item's
 * snippet and loads the embedded player page in a WebView. When the page asks for full screen, the
 * WebChromeClient lays the given view over the whole content area and FullScreenHelper switches
 * its text views. Hiding the view undoes both steps. Each onCreate counts one opened video through
 * the presenter, so an activity that is created again counts again.
 */
package id.rensalia.kidotube.ui.video.detail_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import id.rensalia.kidotube.R;
import id.rensalia.kidotube.Resources;
import id.rensalia.kidotube.data.video.VideoItem;
import id.rensalia.kidotube.ui.base.BaseActivity;
import id.rensalia.kidotube.ui.base.BaseView;
import id.rensalia.kidotube.utils.FullScreenHelper;

/**
 * Plays one video in the player with its title, channel and description below; the player's full
 * screen goes through FullScreenHelper.
 */
public final class VideoDetailActivity extends BaseActivity implements BaseView {
    private static final String EXTRA_VIDEO_ITEM = "extra_video_item";

    public VideoDetailPresenter presenter;
    /**
     * The view shown in full screen, kept so that onHideCustomView removes exactly that view; it
     * is null while the player is not in full screen.
     */
    private View customView;

    public static void start(Context context, VideoItem item) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(EXTRA_VIDEO_ITEM, item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter has no other assignment in this class, so the injection must run before
        // attachView uses it.
        getAppComponent().inject(this);
        setContentView(R.layout.activity_video_detail);
        presenter.attachView(this);

        VideoItem item = getIntent().getParcelableExtra(EXTRA_VIDEO_ITEM);
        TextView title = findViewById(Resources.ViewIds.tvVideoDetailTitle);
        TextView lecture = findViewById(Resources.ViewIds.tvVideoDetailLecture);
        TextView description = findViewById(Resources.ViewIds.tvVideoDetailDescription);
        title.setText(item.getSnippet().getTitle());
        lecture.setText(item.getSnippet().getChannelTitle());
        description.setText(item.getSnippet().getDescription());

        final FullScreenHelper fullScreenHelper = new FullScreenHelper(this, title, lecture, description);
        final ViewGroup content = findViewById(android.R.id.content);
        WebView player = findViewById(Resources.ViewIds.ytVideoDetailPlayer);
        player.getSettings().setJavaScriptEnabled(true);
        player.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                // Added to android.R.id.content at full width and height, the view covers the
                // activity's own layout.
                content.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                fullScreenHelper.enterFullscreen();
            }

            @Override
            public void onHideCustomView() {
                content.removeView(customView);
                customView = null;
                fullScreenHelper.exitFullscreen();
            }
        });
        // A search result carries its video id; a playlist item names its video in the resource id.
        String videoId = item.getVideoId() != null ? item.getVideoId() : item.getSnippet().getResourceId().getVideoId();
        // Example: a video id abc is appended to the embed path, giving a page that ends in
        // /embed/abc.
        player.loadUrl("https://www.youtube.com/embed/" + videoId);
        presenter.countOpenedVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
