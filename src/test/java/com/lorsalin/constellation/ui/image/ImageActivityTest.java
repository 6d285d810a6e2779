package com.lorsalin.constellation.ui.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void showsThePictureTheServerHoldsForTheFileNo() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        // The uploaded PNG is 60 by 20, so its width-to-height ratio is 3.
        ImageActivity.go(AppDriver.upload(AppDriver.png(60, 20)));
        Activity image = AppDriver.follow();
        ImageView view = image.findViewById(R.id.photo_view);
        // Fails if waitUntil gives up before any drawable is set on the view.
        assertTrue(AppDriver.waitUntil(() -> view.getDrawable() != null));
        // Without the saved token as Authorization the server answers with an error, which shows as no 3:1 picture.
        Drawable picture = view.getDrawable();
        assertEquals(3.0, (double) picture.getIntrinsicWidth() / picture.getIntrinsicHeight(), 0.1);
    }
}
