package com.lorsalin.constellation.ui.invite_friends;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.Gallery;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.invite_friends.view.InviteFrendActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With the Gallery shadow, MediaStore's insertImage only records the saved path in
 * Gallery.pictures, which the first test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gallery.class)
public class InviteFrendActivityTest {

    /** The text of the QR code the image view shows. */
    static String qrText(ImageView view) throws Exception {
        // The cast assumes the view holds a BitmapDrawable; any other drawable throws
        // ClassCastException before decoding.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel, row after row with a stride of the width; a 300 by 300 code
        // needs 90000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the ARGB ints into the luminance values the binarizer works on.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // a code the app drew itself: read it as a pure barcode (no photo-style searching for it)
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void inviteShowsPhoneAndQrOfRegisterUrlAndLongPressSavesThePicture() throws Exception {
        String url = AppDriver.useStandIn().url();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        Activity invite = AppDriver.fromMain(R.id.wallet_click, R.id.invitationitem_click);
        assertTrue(invite instanceof InviteFrendActivity);
        ImageView qr = invite.findViewById(R.id.qrode_view);
        assertTrue(AppDriver.waitUntil(() -> qr.getDrawable() != null));
        assertTrue(AppDriver.screenText(invite).contains(phone));
        assertEquals(url + "register?phone=" + phone, qrText(qr));

        // the first long press asks for storage; once granted, the next long press saves the card
        assertTrue(invite.findViewById(R.id.share_view).performLongClick());
        // Only the second requested permission is checked; the first entry of the request is not
        // looked at.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(invite).getLastRequestedPermission().requestedPermissions[1]);
        AppDriver.grantStorage();
        // The success toast must not show yet, since the first press only asked for the
        // permission.
        assertFalse(AppDriver.toasts().contains("保存图片成功"));
        assertTrue(invite.findViewById(R.id.share_view).performLongClick());
        assertTrue(AppDriver.toastShown("保存图片成功"));
        // Saved cards are share_*.jpg files at the root of external storage; exactly one must
        // exist, so the first press wrote none.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.startsWith("share_") && n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        // The saved file's path must be the only one reported to the gallery.
        assertEquals(Collections.singletonList(saved[0].getPath()), Gallery.pictures);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap card = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The decoded card is as wide as the share view, so the view is drawn at its own size.
        assertEquals(invite.findViewById(R.id.share_view).getWidth(), card.getWidth());
    }

    @Test
    public void anErrorStatusOnlyClosesTheDialogAndAFailedFetchShowsDataFailure() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        // With the channel status at 500, the screen still opens, its dialog must go away, no QR
        // code is drawn and the failure toast checked below must not show.
        server.setChannelStatus(500);
        Activity invite = AppDriver.fromMain(R.id.wallet_click, R.id.invitationitem_click);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() == null));
        assertNull(((ImageView) invite.findViewById(R.id.qrode_view)).getDrawable());
        assertFalse(AppDriver.toasts().contains("数据失败"));

        server.setChannelStatus(0); // the channel server gives no answer
        // A second invite screen is opened from the main screen, and invite now points to it.
        invite = AppDriver.fromMain(R.id.wallet_click, R.id.invitationitem_click);
        assertTrue(AppDriver.toastShown("数据失败"));
        // After the failed fetch no dialog remains showing, as in the error case.
        assertNull(AppDriver.dialog());
        assertNull(((ImageView) invite.findViewById(R.id.qrode_view)).getDrawable());
    }

    /**
     * Runs after each test, failing or not, setting the channel status back to null.
     */
    @After
    public void channelUp() throws Exception {
        AppDriver.useStandIn().setChannelStatus(null);
    }
}
