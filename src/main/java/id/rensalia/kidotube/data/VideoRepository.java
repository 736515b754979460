/*
 * Gives the presenters their data through one ApiService, one AppPreferences and one Database.
 * Channels are served from the local table, and the network is asked only while that table is
 * empty. Playlists and videos always come from the API, one page per call, with each next page
 * named by the token of the previous answer. Every data method returns a stream without
 * subscribing, so the caller chooses the threads.
 */
package id.rensalia.kidotube.data;

import id.rensalia.kidotube.data.local.AppPreferences;
import id.rensalia.kidotube.data.local.Database;
import id.rensalia.kidotube.data.local.dao.ChannelDao;
import id.rensalia.kidotube.data.local.statistics.ChannelEntity;
import id.rensalia.kidotube.data.remote.ApiService;
import id.rensalia.kidotube.data.video.PlaylistListResponse;
import id.rensalia.kidotube.data.video.UpdaterResponse;
import id.rensalia.kidotube.data.video.VideoListResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * The one data source of every presenter: channels from the channel_item table, fetched once when
 * it is empty; playlists and videos page by page from the API; the update info into preferences.
 */
public final class VideoRepository {

    // ── API key ──────────────────────────────────────────────────────────────
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * Preference key that updateCategoryVersion writes; no method in this class reads it back.
     */
    private static final String KEY_VIDEO_CATEGORY_VERSION = "video_category_version";

    private final ApiService apiService;
    private final AppPreferences preferences;
    /**
     * AppHarness reads this field by reflection under the name database, so renaming it breaks
     * that lookup.
     */
    private final Database database;

    public VideoRepository(ApiService apiService, AppPreferences preferences, Database database) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * The stored channels; when none is stored yet, the given ids (comma-separated) are fetched,
     * inserted, and then read back from the table.
     */
    public Flowable<List<ChannelEntity>> getChannels(String ids) {
        ChannelDao dao = database.getChannelDao();
        // take(1) ends the stream after the first list the table gives, instead of following later
        // changes. Example: on first start the table is empty, so one API call fills it; every
        // later call returns the stored list with no request.
        return dao.getChannels().take(1).flatMap(stored -> !stored.isEmpty()
            ? Flowable.just(stored)
            : apiService.getChannels("snippet,statistics", ids, API_KEY).flatMap(response -> {
                // The answer is not returned directly: the table is read again after the insert,
                // so both branches hand out rows as the table holds them.
                dao.insert(response.getItems().toArray(new ChannelEntity[0]));
                return dao.getChannels().take(1);
            }));
    }

    public Observable<UpdaterResponse> fetchUpdateInfo() {
        return apiService.getUpdater();
    }

    public void updateCategoryVersion(int version) {
        preferences.putInt(KEY_VIDEO_CATEGORY_VERSION, version);
    }

    public Observable<PlaylistListResponse> getPlaylistByChannelId(int maxResults, String channelId) {
        return apiService.getPlaylistByChannelId("snippet", maxResults, channelId, API_KEY);
    }

    public Observable<PlaylistListResponse> getNextPagePlaylistByChannelId(int maxResults, String channelId, String pageToken) {
        return apiService.getNextPagePlaylistByChannelId("snippet", maxResults, channelId, pageToken, API_KEY);
    }

    public Observable<VideoListResponse> getVideosByChannelId(int maxResults, String channelId) {
        // The same literals "date" and "video" go into the next-page call below, so a page token
        // is always sent with the query that produced it.
        return apiService.getVideosByChannelId("snippet", maxResults, channelId, "date", "video", API_KEY);
    }

    public Observable<VideoListResponse> getNextPageVideosByChannelId(int maxResults, String channelId, String pageToken) {
        return apiService.getNextPageVideosByChannelId("snippet", maxResults, channelId, pageToken, "date", "video", API_KEY);
    }

    public Observable<VideoListResponse> getVideosByPlaylistId(int maxResults, String playlistId) {
        return apiService.getVideosByPlaylistId("snippet", maxResults, playlistId, API_KEY);
    }

    public Observable<VideoListResponse> getNextPageVideosByPlaylistId(int maxResults, String playlistId, String pageToken) {
        return apiService.getNextPageVideosByPlaylistId("snippet", maxResults, playlistId, pageToken, API_KEY);
    }
}
