/*
 * Holds update-check details that Gson fills from snake_case keys: the app version code, an update
 * message, and separate version numbers for video categories, Quran and radio content. The fields
 * are mutable but set only through deserialization; keys absent from the JSON leave the ints at 0
 * and the message null. Only the video category version has a getter.
 */
package id.rensalia.kidotube.data.video;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Version {
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("update_message")
    private String updateMessage;
    @SerializedName("video_category_version")
    private int videoCategoryVersion;
    @SerializedName("quran_version")
    private int quranVersion;
    @SerializedName("radio_version")
    private int radioVersion;

    public final int getVideoCategoryVersion() {
        return this.videoCategoryVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Version) {
                Version other = (Version) o;
                if (this.versionCode == other.versionCode && Intrinsics.areEqual(this.updateMessage, other.updateMessage) && this.videoCategoryVersion == other.videoCategoryVersion && this.quranVersion == other.quranVersion && this.radioVersion == other.radioVersion) {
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
        int result = this.versionCode * 31;
        String updateMessage = this.updateMessage;
        // Folds the five fields with multiplier 31; for example, version code 1, a null message
        // and versions 2, 3 and 4 give 31, then 31*31+2 = 963, then 963*31+3 = 29856, then
        // 29856*31+4 = 925540.
        return (((result + (updateMessage != null ? updateMessage.hashCode() : 0)) * 31 + this.videoCategoryVersion) * 31 + this.quranVersion) * 31 + this.radioVersion;
    }

    @Override
    public String toString() {
        return "Version(versionCode=" + this.versionCode + ", updateMessage=" + this.updateMessage + ", videoCategoryVersion=" + this.videoCategoryVersion + ", quranVersion=" + this.quranVersion + ", radioVersion=" + this.radioVersion + ")";
    }
}
