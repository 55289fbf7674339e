/*
 * Holds one list entry, either a video or an ad slot, and flattens it into a Parcel so it can be
 * passed between components. The adapters read type 1 as a video and 2 as an ad slot.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package ads.unity.mediation.vaefr;

import android.os.Parcel;
import android.os.Parcelable;

import model.parcel.VideoModelCreator;

public class VideoModel implements Parcelable {
    /**
     * The adapters load the thumbnail from name and show path, with ".mp4" removed, as the title.
     */
    public String name;
    public String path;
    public String thumbnail;
    /**
     * 1 marks a video and 2 an ad slot, as read by the adapters.
     */
    public int type;

    public static final Parcelable.Creator<VideoModel> CREATOR = new VideoModelCreator();

    public VideoModel(){}

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {

        return thumbnail;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here (path, name, thumbnail, type) must match the reads in the Parcel
        // constructor, or the fields come back swapped.
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeString(thumbnail);
        parcel.writeInt(type);
    }

    public VideoModel(Parcel in) {
        path=in.readString();
        name=in.readString();
        thumbnail=in.readString();
        type=in.readInt();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
