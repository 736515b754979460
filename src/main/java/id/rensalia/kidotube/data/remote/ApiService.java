package id.rensalia.kidotube.data.remote;

import b.a.f_2;
import b.a.n;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.rensalia.kidotube.data.video.PlaylistListResponse;
import id.rensalia.kidotube.data.video.UpdaterResponse;
import id.rensalia.kidotube.data.video.VideoChannelListResponse;
import id.rensalia.kidotube.data.video.VideoListResponse;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The YouTube calls use absolute URLs, which override the base URL. The two JSON files are
 * relative and resolve under the base URL set in createService.
 */
public interface ApiService {
    ServiceFactory FACTORY = ServiceFactory.INSTANCE;

    @GET("https://www.googleapis.com/youtube/v3/channels")
    f_2<VideoChannelListResponse> getChannels(
        @Query("part") String part,
        @Query("id") String ids,
        @Query("key") String key
    );

    /**
     * The NextPage variants add only a pageToken query. Retrofit leaves out a query whose value is
     * null.
     */
    @GET("https://www.googleapis.com/youtube/v3/playlists")
    n<PlaylistListResponse> getNextPagePlaylistByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("pageToken") String pageToken,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/search")
    n<VideoListResponse> getNextPageVideosByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("pageToken") String pageToken,
        @Query("order") String order,
        @Query("type") String type,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/playlistItems")
    n<VideoListResponse> getNextPageVideosByPlaylistId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("playlistId") String playlistId,
        @Query("pageToken") String pageToken,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/playlists")
    n<PlaylistListResponse> getPlaylistByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("key") String key
    );

    /**
     * A relative path, so it depends on the base URL ending with "/".
     */
    @GET("updater.json")
    n<UpdaterResponse> getUpdater();

    @GET("video_category.json")
    f_2<Object> getVideoCategory();

    @GET("https://www.googleapis.com/youtube/v3/search")
    n<VideoListResponse> getVideosByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("order") String order,
        @Query("type") String type,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/playlistItems")
    n<VideoListResponse> getVideosByPlaylistId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("playlistId") String playlistId,
        @Query("key") String key
    );

    /**
     * The Gson instance is built once, so every VideoListResponse converted through it passes
     * through VideoListDeserializer.
     */
    final class ServiceFactory {
        static final ServiceFactory INSTANCE = new ServiceFactory();
        private static Gson gson;

        static {
            GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapter(VideoListResponse.class, new Deserializer.VideoListDeserializer());
            gson = builder.create();
        }

        private ServiceFactory() {}

        /**
         * Each call builds a new Retrofit and a new service instance.
         */
        public final ApiService createService() {
            Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
                .baseUrl("https://resources.example/app-resources/Muslimedia/")
                .build();
            return retrofit.create(
                ApiService.class
            );
        }
    }
}
