/*
 * Wraps the version object of an update-check JSON response as Gson parses it. It declares no
 * constructor or setter, so the field is set only by deserialization and stays null when the key
 * is missing. Equality and hashing delegate to the wrapped Version, and a missing version hashes
 * to 0.
 */
package id.rensalia.kidotube.data.video;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UpdaterResponse {
    @SerializedName("version")
    private Version version;

    public final Version getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UpdaterResponse) {
                UpdaterResponse other = (UpdaterResponse) o;
                if (Intrinsics.areEqual(this.version, other.version)) {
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
        Version version = this.version;
        return version != null ? version.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UpdaterResponse(version=" + this.version + ")";
    }
}
