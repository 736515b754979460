/*
 * Holds a localized title and description for a channel snippet, mapped from JSON by Gson. The DAO
 * stores it in the title_localize and description_localize columns. It is parcelled as two strings
 * in a fixed order and compares and hashes by both values.
 */
package id.rensalia.kidotube.data.local.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Localized implements Parcelable {
    @SerializedName("title")
    private final String title;
    @SerializedName("description")
    private final String description;

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The order title, description must match createFromParcel.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.description);
    }

    public Localized(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public static final Creator CREATOR = new LocalizedCreator();

    public static final class LocalizedCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            // Reads title then description, the order writeToParcel wrote them.
            return new Localized(in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new Localized[size];
        }
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Localized) {
                Localized localized = (Localized) other;
                // Null-safe comparison of both strings, so two instances with null title and
                // description are equal.
                if (Intrinsics.areEqual(this.title, localized.title) && Intrinsics.areEqual(this.description, localized.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: null title and null description give 0 * 31 + 0 = 0.
     */
    public int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        return result + (this.description != null ? this.description.hashCode() : 0);
    }

    public String toString() {
        return "Localized(title=" + this.title + ", description=" + this.description + ")";
    }
}
