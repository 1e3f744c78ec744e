/*
 * Round-trips Recognition through a Parcel and checks its toString forms. Id, scene and media
 * location always survive. The results list and the isResult flag travel only when isResult is
 * true; otherwise the copy has an empty list.
 */
package com.zaldenix.sdk.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {

    private static Recognition roundTrip(Recognition recognition) {
        Parcel parcel = Parcel.obtain();
        recognition.writeToParcel(parcel, 0);
        // Rewinds to the start; without it CREATOR would read from the end of the written data.
        parcel.setDataPosition(0);
        Recognition copy = Recognition.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static Recognition withResults(boolean isResult) {
        Recognition recognition = new Recognition(3, Scene.IMAGE, isResult);
        recognition.setMedialocation("/sdcard/cat.png");
        // The second result has a null location, to show that it survives the parcel and that
        // toString then omits it.
        recognition.setRecResults(new ArrayList<>(Arrays.asList(
                new RecResult("cat", 0.875f, new RectF(1, 2, 3, 4)),
                new RecResult("dog", 0.5f, null))));
        return recognition;
    }

    @Test
    public void resultsTravelWhenIsResultIsTrue() {
        Recognition copy = roundTrip(withResults(true));

        assertEquals(3, copy.getId());
        assertEquals(Scene.IMAGE, copy.getType());
        assertEquals("/sdcard/cat.png", copy.getMedialocation());
        assertTrue(copy.isResult());
        assertEquals(2, copy.getResults().size());
        RecResult cat = copy.getResults().get(0);
        assertEquals("cat", cat.getTitle());
        assertEquals(0.875f, cat.getConfidence(), 0f);
        assertEquals(new RectF(1, 2, 3, 4), cat.getLocation());
        assertEquals("dog", copy.getResults().get(1).getTitle());
        // 0.5 confidence prints as 50.0%, and with no location nothing follows the percent.
        assertEquals("{,[dog],(50.0%)}", copy.getResults().get(1).toString());
    }

    @Test
    public void resultsStayBehindWhenIsResultIsFalse() {
        Recognition copy = roundTrip(withResults(false));

        assertFalse(copy.isResult());
        assertEquals("/sdcard/cat.png", copy.getMedialocation());
        // An empty list, not null, when the results were left behind.
        assertTrue(copy.getResults().isEmpty());
    }

    @Test
    public void printsTheDescribedForms() {
        // Confidence 0.875 prints as 87.5%; with isResult true the flag and every result follow
        // the id, scene and location.
        assertEquals("{[3],[1],[/sdcard/cat.png],true"
                + "{,[cat],(87.5%),RectF(1.0, 2.0, 3.0, 4.0)}{,[dog],(50.0%)}}",
                withResults(true).toString());
        assertEquals("{[3],[1],[/sdcard/cat.png]}", withResults(false).toString());
        // The no-argument constructor prints only id and type, both 0, with no media location.
        assertEquals("{[0],[0]}", new Recognition().toString());
    }
}
