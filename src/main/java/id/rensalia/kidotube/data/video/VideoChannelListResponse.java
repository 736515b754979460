/*
 * Models a channel list response as Gson parses it: its kind, etag and a list of ChannelEntity
 * items. The fields are set only by deserialization and are null when their keys are missing.
 * Equality and hashing include the list, so they depend on the list's own element-by-element
 * equals and hashCode.
 */
package id.rensalia.kidotube.data.video;

import com.google.gson.annotations.SerializedName;
import id.rensalia.kidotube.data.local.statistics.ChannelEntity;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VideoChannelListResponse {
    @SerializedName("kind")
    private String kind;
    @SerializedName("etag")
    private String etag;
    @SerializedName("items")
    private List<ChannelEntity> items;

    public final List<ChannelEntity> getItems() {
        // Returns the same list object Gson built, not a copy, and returns null when the items key
        // is absent.
        return this.items;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoChannelListResponse) {
                VideoChannelListResponse other = (VideoChannelListResponse) o;
                if (Intrinsics.areEqual(this.kind, other.kind) && Intrinsics.areEqual(this.etag, other.etag) && Intrinsics.areEqual(this.items, other.items)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String kind = this.kind;
        int result = (kind != null ? kind.hashCode() : 0) * 31;
        String etag = this.etag;
        result = (result + (etag != null ? etag.hashCode() : 0)) * 31;
        List<ChannelEntity> items = this.items;
        // A null list contributes 0, while an empty list contributes 1 under the List hashCode
        // contract.
        return result + (items != null ? items.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VideoChannelListResponse(kind=" + this.kind + ", etag=" + this.etag + ", items=" + this.items + ")";
    }
}
