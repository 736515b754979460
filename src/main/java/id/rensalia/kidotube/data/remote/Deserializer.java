/*
 * Gson adapter for video list responses. It first parses the JSON the default way, then walks the
 * raw "items" array alongside the parsed list. Where an item's "id" is an object, its inner
 * "videoId" string is written into the matching parsed item. It is registered in
 * ApiService.ServiceFactory.
 */
package id.rensalia.kidotube.data.remote;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import id.rensalia.kidotube.data.video.VideoItem;
import id.rensalia.kidotube.data.video.VideoListResponse;

import java.lang.reflect.Type;

public final class Deserializer {
    public static final Deserializer INSTANCE = new Deserializer();

    private Deserializer() {}

    public static final class VideoListDeserializer implements JsonDeserializer<VideoListResponse> {
        // Copies the nested "id.videoId" of each item into the item's videoId
        @Override
        public VideoListResponse deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
        ) throws JsonParseException {
            // A fresh Gson without adapters is used instead of the context, because deserializing
            // the same type through the context would call this adapter again and recurse.
            VideoListResponse videoListResponse = new Gson().fromJson(json, VideoListResponse.class);
            JsonObject jsonObj = json.getAsJsonObject();
            if (jsonObj.has("items")) {
                JsonArray items = jsonObj.getAsJsonArray("items");
                int i = 0;
                // With an empty array lastIndex is -1 and the loop is skipped; with three items i
                // runs 0, 1, 2 and stops after index 2.
                int lastIndex = items.size() - 1;
                if (lastIndex >= 0) {
                    while (true) {
                        JsonElement item = items.get(i);
                        JsonElement id = item.getAsJsonObject().get("id");
                        // Items with no id, or a JSON null id, are left as parsed.
                        if (id != null && !id.isJsonNull()) {
                            if (id.isJsonPrimitive()) {
                                videoListResponse.getItems().get(i).getVideoId();
                            } else {
                                JsonElement objectId = id.getAsJsonObject().get("videoId");
                                // Relies on the parsed list keeping the same order and length as
                                // the raw array, so index i refers to the same item in both.
                                VideoItem videoItem = videoListResponse.getItems().get(i);
                                videoItem.setVideoId(objectId.getAsString());
                            }
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
            }
            return videoListResponse;
        }
    }
}
