/*
 * Describes one recognition request or its answer, sent through a Parcel. It carries an id, a
 * scene type, an optional media location and, when isResult is set, a list of RecResult items. The
 * list is written and read only when isResult is true. A Recognition sent with isResult false
 * therefore arrives with an empty list, whatever the sender held.
 */
package com.zaldenix.sdk.ai;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Recognition implements Parcelable {

    private static final String TAG = "Recognition";

    private int id;

    private int type;

    private String medialocation;

    private boolean isResult;

    /**
     * Starts empty, and setRecResults puts a fresh empty list in place of null, so these
     * assignments never leave it null. readFromParcel fills this same list object.
     */
    private List<RecResult> results = new ArrayList<>();

    public Recognition() {
    }

    public Recognition(int id, int sceneType, boolean isResult) {
        this.id = id;
        this.type = sceneType;
        this.isResult = isResult;
    }

    public Recognition(int id, String title, float confidence, RectF location) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int sceneType) {
        this.type = sceneType;
    }

    public String getMedialocation() {
        return medialocation;
    }

    public void setMedialocation(String mediaLocation) {
        this.medialocation = mediaLocation;
    }

    public boolean isResult() {
        return isResult;
    }

    public void setResult(boolean result) {
        this.isResult = result;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setRecResults(ArrayList<RecResult> recResult) {
        if (recResult != null) {
            this.results = recResult;
        } else {
            this.results = new ArrayList<>();
        }
    }

    public List<RecResult> getResults() {
        if (this.results != null) {
            return this.results;
        }
        return null;
    }

    @Override
    public String toString() {
        // Results are printed only when isResult is true. For example, id 3, type 1, no location
        // and one result gives "{[3],[1],true{,[cat],(50.0%)}}".
        StringBuilder resultString = new StringBuilder("{");
        resultString.append("[").append(id).append("]");
        resultString.append(",[").append(type).append("]");
        if (medialocation != null) {
            resultString.append(",[").append(medialocation).append("]");
        }
        if (isResult) {
            resultString.append(",true");
            if (results != null) {
                for (RecResult rec : results) {
                    resultString.append(rec.toString());
                }
            }
        }
        resultString.append("}");
        return resultString.toString().trim();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.medialocation);
        // The flag is written as the int 1 or 0, and readFromParcel treats only 1 as true.
        dest.writeInt(this.isResult ? 1 : 0);
        if (this.isResult) {
            dest.writeTypedList(this.results);
        }
    }

    public void readFromParcel(Parcel source) {
        id = source.readInt();
        type = source.readInt();
        medialocation = source.readString();
        isResult = source.readInt() == 1;
        if (isResult) {
            // readTypedList reuses the existing list and replaces its contents with the items
            // read.
            source.readTypedList(this.results, RecResult.CREATOR);
        }
    }

    public static final Creator<Recognition> CREATOR = new Creator<Recognition>() {

        @Override
        public Recognition createFromParcel(Parcel source) {
            Recognition recognition = new Recognition();
            recognition.readFromParcel(source);
            return recognition;
        }

        @Override
        public Recognition[] newArray(int size) {
            return new Recognition[size];
        }
    };
}
