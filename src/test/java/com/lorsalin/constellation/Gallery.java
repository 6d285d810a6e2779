package com.lorsalin.constellation;

import android.content.ContentResolver;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's gallery, told of each saved picture: a shadow for the tests and the start under Robolectric
 * (its default graphics decode no JPEG, so MediaStore's own insertImage fails there).
 */
@Implements(MediaStore.Images.Media.class)
public class Gallery {
    public static final List<String> pictures = new ArrayList<>();

    @Implementation
    protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) {
        pictures.add(imagePath);
        return "content://media/external/images/media/" + pictures.size();
    }
}
