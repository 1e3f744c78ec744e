/*
 * Holds one recognition result (a label, a confidence and a bounding rectangle) and carries it
 * through a Parcel. writeToParcel and readFromParcel must keep the same order: string, float, then
 * typed RectF. CREATOR builds an empty instance and fills it through readFromParcel.
 */
package com.zaldenix.sdk.ai;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class RecResult implements Parcelable {

    private static final String TAG = "RecResult";

    private RectF location;

    private String title;

    private float confidence;

    public RecResult() {
    }

    public RecResult(String title, float confidence, RectF location) {
        this.title = title;
        this.confidence = confidence;
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    /**
     * Returns a copy, so changes the caller makes don't reach the stored rectangle.
     */
    public RectF getLocation() {
        return new RectF(location);
    }

    public void setLocation(RectF location) {
        this.location = location;
    }

    /**
     * Each part that is present gets a leading comma. For example, title "cat" with confidence 0.5
     * and no location gives "{,[cat],(50.0%)}".
     */
    @Override
    public String toString() {
        String resultString = "{";
        if (title != null) {
            resultString += ",[" + title + "]";
        }
        // Confidence is kept as a fraction and printed as a percent with one decimal, so 0.873
        // becomes ",(87.3%)".
        resultString += String.format(",(%.1f%%)", (confidence*100));
        if (location != null) {
            resultString += "," + location;
         }
        resultString += "}";
        return resultString.trim();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(title);
        dest.writeFloat(confidence);
        // writeTypedObject writes a presence marker first, so a null location is read back as
        // null.
        dest.writeTypedObject(location, flag);
    }

    public void readFromParcel(Parcel source) {
        title = source.readString();
        confidence = source.readFloat();
        location = source.readTypedObject(RectF.CREATOR);
    }

    public static final Creator<RecResult> CREATOR = new Creator<RecResult>() {

        @Override
        public RecResult createFromParcel(Parcel source) {
            RecResult recResult = new RecResult();
            recResult.readFromParcel(source);
            return recResult;
        }

        @Override
        public RecResult[] newArray(int size) {
            return new RecResult[size];
        }
    };
}
