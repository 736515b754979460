/*
 * Retrofit description of the HTTP endpoints the app reads, returning RxJava Flowable or
 * Observable streams. They cover YouTube Data API listings for channels, playlists, search results
 * and playlist items, plus two JSON files for update info and video categories. ServiceFactory
 * builds the implementation with a Gson whose VideoListResponse adapter fills in each item's
 * videoId, and with an OkHttp client that can send all traffic to another server. The paired
 * methods differ only by the pageToken argument, which the next-page variants pass on from a
 * previous response.
 */
package id.rensalia.kidotube.data.remote;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.rensalia.kidotube.data.video.PlaylistListResponse;
import id.rensalia.kidotube.data.video.UpdaterResponse;
import id.rensalia.kidotube.data.video.VideoChannelListResponse;
import id.rensalia.kidotube.data.video.VideoListResponse;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Shared entry point; callers get a service through FACTORY.createService().
     */
    ServiceFactory FACTORY = ServiceFactory.INSTANCE;

    /**
     * Absolute URLs in these annotations override the Retrofit base URL, so only updater.json and
     * video_category.json resolve against it.
     */
    @GET("https://www.googleapis.com/youtube/v3/channels")
    Flowable<VideoChannelListResponse> getChannels(
        @Query("part") String part,
        @Query("id") String ids,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/playlists")
    Observable<PlaylistListResponse> getNextPagePlaylistByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("pageToken") String pageToken,
        @Query("key") String key
    );

    /**
     * Both search endpoints decode into VideoListResponse, so their results go through the custom
     * deserializer that copies the nested id.videoId.
     */
    @GET("https://www.googleapis.com/youtube/v3/search")
    Observable<VideoListResponse> getNextPageVideosByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("pageToken") String pageToken,
        @Query("order") String order,
        @Query("type") String type,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/playlistItems")
    Observable<VideoListResponse> getNextPageVideosByPlaylistId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("playlistId") String playlistId,
        @Query("pageToken") String pageToken,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/playlists")
    Observable<PlaylistListResponse> getPlaylistByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("key") String key
    );

    /**
     * Relative path, resolved against the base URL set in createService.
     */
    @GET("updater.json")
    Observable<UpdaterResponse> getUpdater();

    @GET("video_category.json")
    Flowable<Object> getVideoCategory();

    @GET("https://www.googleapis.com/youtube/v3/search")
    Observable<VideoListResponse> getVideosByChannelId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("channelId") String channelId,
        @Query("order") String order,
        @Query("type") String type,
        @Query("key") String key
    );

    @GET("https://www.googleapis.com/youtube/v3/playlistItems")
    Observable<VideoListResponse> getVideosByPlaylistId(
        @Query("part") String part,
        @Query("maxResults") int maxResults,
        @Query("playlistId") String playlistId,
        @Query("key") String key
    );

    final class ServiceFactory {
        /**
         * Single instance; the private constructor stops other code from making more.
         */
        static final ServiceFactory INSTANCE = new ServiceFactory();
        private static Gson gson;

        static {
            // Built once when the class loads and reused by every service created from this
            // factory.
            GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapter(VideoListResponse.class, new Deserializer.VideoListDeserializer());
            gson = builder.create();
        }

        private ServiceFactory() {}

        public final ApiService createService() {
            // Each call builds a new Retrofit and a new OkHttpClient, so callers should create the
            // service once and keep it.
            Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
                .baseUrl("https://resources.example/app-resources/Muslimedia/")
                .client(client())
                .build();
            return retrofit.create(
                ApiService.class
            );
        }

        /**
         * With the system property kidotube.server set (for example http://127.0.0.1:8080), every
         * call keeps its path and query and goes to that address instead of either host.
         */
        private static OkHttpClient client() {
            String server = System.getProperty("kidotube.server");
            if (server == null) {
                return new OkHttpClient();
            }
            // HttpUrl.parse returns null for text that is not an http or https URL, so the
            // property must hold a full URL with scheme and host.
            HttpUrl target = HttpUrl.parse(server);
            return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()))
                .build();
        }
    }
}
