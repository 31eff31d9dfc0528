/*
 * Walks the real-name check from the Me tab: first the household-register path of the ID screen,
 * then the ID-card path through two card photos, a face capture and the submit, and at the end
 * checks the backend's user record. shoot writes a JPEG that carries the card's words into the
 * file the camera screen was told to output, then lets the camera screen return it. TextureView is
 * shadowed so that the face capture screen has a canvas to draw on. Screens are built by hand from
 * the intents their callers started, and each click idles the main looper first.
 */
package com.jalrevan.wellbeing.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.AuthenticationActivity;
import com.jalrevan.wellbeing.newfunction.activity.DetectActivity;
import com.jalrevan.wellbeing.newfunction.activity.PortraitCollectionActivity;
import com.jalrevan.wellbeing.newfunction.activity.RealNameAuthenticationOfIDCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Map;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A household register is read by the OCR path of the stand-in; the ID card is read through the OCR stand-in, the face through the face stand-in, then submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealNameTest.DrawableTextureView.class)
public class RealNameTest {

    /** Robolectric has no TextureView surface; this one hands out a canvas on a bitmap. */
    @Implements(TextureView.class)
    public static class DrawableTextureView extends ShadowView {
        /**
         * Each lock hands out a canvas on a new 480 by 800 ARGB bitmap, and nothing reads that
         * bitmap back.
         */
        @Implementation
        public Canvas lockCanvas() {
            return new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        }

        /**
         * Posting does nothing, to match the throw-away canvas from lockCanvas.
         */
        @Implementation
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void idCardAndFaceGoThroughPortraitCollectionToTheSubmit() throws Exception {
        // Reuses MeTabTest's log-in path so this user starts on the Me tab; the userId is kept to
        // find the backend record at the end.
        android.support.v4.app.Fragment me = MeTabTest.meTab("13800000071");
        int userId = AbSharedUtil.getInt(me.getActivity(), "userId");
        MeTabTest.click(me.getActivity(), R.id.me_tv_torealname);
        // The real-name button opens a popup of document types, and the household-register entry
        // is picked first.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.realname_pop_txt_accountbook_type).performClick();
        Activity register = Robolectric.buildActivity(RealNameAuthenticationOfIDCardActivity.class,
                shadowOf(me.getActivity()).getNextStartedActivityForResult().intent).setup().get();
        // token is a static field of the ID screen, read by reflection; the wait keeps the photo
        // back until the screen's token request has stored a value.
        java.lang.reflect.Field token = RealNameAuthenticationOfIDCardActivity.class.getDeclaredField("token");
        token.setAccessible(true);
        TestEnv.waitFor(() -> token.get(null) != null); // the screen has its OCR token from the stand-in
        // The household path labels the number 公民身份证件编号 rather than the card's 公民身份号码, and the
        // wait below still gets an 18-character number out of it.
        shoot(register, R.id.realname_idcard_back, "姓名:王芳\n性别:女\n公民身份证件编号:110105195001010028\n");
        TestEnv.waitFor(() -> ((TextView) register.findViewById(R.id.realname_idcard)).getText().length() == 18);
        assertEquals("王芳", ((TextView) register.findViewById(R.id.realname_name)).getText().toString());

        MeTabTest.click(me.getActivity(), R.id.me_tv_torealname);
        android.widget.PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.realname_pop_txt_idcard_type).performClick();
        Intent toCard = shadowOf(me.getActivity()).getNextStartedActivityForResult().intent;
        // The ID-card type sends type 2 as an extra; 0 is only the fallback getIntExtra returns
        // when the extra is missing.
        assertEquals(2, toCard.getIntExtra("type", 0));
        Activity card = Robolectric.buildActivity(RealNameAuthenticationOfIDCardActivity.class, toCard).setup().get();

        // Pressing next before any card has been read is refused with the ID-number toast.
        click(card, R.id.realname_btn_next);
        assertEquals("身份证号有误，请拍摄清晰照片重新识别!", ShadowToast.getTextOfLatestToast());

        // This number ends in X, so the 18-character check counts the check letter as one
        // character.
        shoot(card, R.id.realname_idcard_back, "姓名:李四\n性别:男\n民族:汉\n公民身份号码:11010519491231002X\n");
        TextView idNumber = card.findViewById(R.id.realname_idcard);
        TestEnv.waitFor(() -> idNumber.getText().length() == 18);
        assertEquals("李四", ((TextView) card.findViewById(R.id.realname_name)).getText().toString());
        // The front of the card is shot as well before next is pressed again.
        shoot(card, R.id.realname_idcard_just, "签发机关:某公安局\n");

        click(card, R.id.realname_btn_next);
        // next starts the portrait screen for a result; its controller is kept so that the screen
        // can be paused and resumed around the face capture.
        Intent toPortrait = shadowOf(card).getNextStartedActivityForResult().intent;
        ActivityController<PortraitCollectionActivity> portraitScreen =
                Robolectric.buildActivity(PortraitCollectionActivity.class, toPortrait).setup();
        Activity portrait = portraitScreen.get();
        // Submitting before any portrait has been taken is refused with a toast.
        click(portrait, R.id.portrait_btn_submit);
        assertEquals("请先点击头像采集人像", ShadowToast.getTextOfLatestToast());

        click(portrait, R.id.portrait_image);
        Intent toDetect = shadowOf(portrait).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), toDetect.getComponent().getClassName());
        // Camera permission is granted before DetectActivity is set up, so the capture screen has
        // it when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The portrait screen is paused and stopped, as Android does when another screen covers
        // it, and it is restarted after the capture screen closes.
        portraitScreen.pause().stop();
        ActivityController<DetectActivity> detectScreen = Robolectric.buildActivity(DetectActivity.class, toDetect).setup();
        Activity detect = detectScreen.get();
        // The start time comes from SystemClock uptime, the clock that Android handler delays use,
        // so waiting past 600 ms lets a start delayed by half a second run.
        long opened = android.os.SystemClock.uptimeMillis();
        TestEnv.waitFor(() -> android.os.SystemClock.uptimeMillis() - opened > 600); // capture starts half a second in
        detectScreen.pause().stop().restart().resume(); // the user looks away and comes back
        // The confirm button shows only after a face has been taken once the screen is back, and
        // tapping it finishes the capture screen.
        TestEnv.waitFor(() -> detect.findViewById(R.id.confirm_button).isShown());
        click(detect, R.id.confirm_button);
        assertTrue(detect.isFinishing());
        // Brings the portrait screen back to the front, as happens when the capture screen closes.
        portraitScreen.restart().resume();

        // The portrait screen finishes only after the submit request returns, hence the wait
        // before its result code is read.
        click(portrait, R.id.portrait_btn_submit);
        TestEnv.waitFor(portrait::isFinishing);
        assertEquals(10008, shadowOf(portrait).getResultCode());
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(portrait).getNextStartedActivity().getComponent().getClassName());
        // The user record is read again to see the fields the submit wrote.
        Map<String, Object> user = AccountRoutes.current().users.get(userId);
        assertEquals("李四", user.get("realName"));
        assertEquals(1, user.get("identityState"));
        assertEquals(2, user.get("userSex")); // the card's 男, not the 女 of sign-up: the 性别 statistics count 李四 there
    }

    /** Taps a view once the main looper is idle (ButterKnife lets a second click through only then). */
    private static void click(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Taps a card slot; the card camera sees a picture that carries the card's printed words. */
    private static void shoot(Activity card, int slot, String words) throws Exception {
        // The slot's tap starts the camera screen for a result, and that intent names the output
        // file, which is written here before the camera screen is built.
        click(card, slot);
        Intent toCamera = shadowOf(card).getNextStartedActivityForResult().intent;
        // A blank 8 by 8 JPEG made with ImageIO carries the words; only those words matter.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "jpg", picture);
        byte[] image = picture.toByteArray();
        byte[] text = words.getBytes("UTF-8");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The first two bytes of a JPEG are its start-of-image marker, so the comment segment goes
        // straight after them and the rest of the picture follows unchanged.
        jpeg.write(image, 0, 2);
        // 0xFF 0xFE opens a JPEG comment segment, and the two-byte big-endian length after it
        // counts itself plus the text: 40 text bytes give 42, written as 0x00 then 0x2A, because
        // the byte cast keeps only the low eight bits.
        jpeg.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
        jpeg.write(text);
        jpeg.write(image, 2, image.length - 2);
        try (FileOutputStream out = new FileOutputStream(toCamera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH))) {
            jpeg.writeTo(out);
        }
        Activity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        // The first child of the LinearLayout in the camera screen's content is taken to be the
        // shutter button; the casts fail if that layout differs.
        Button take = (Button) ((LinearLayout) ((android.view.ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        take.performClick();
        // The camera screen's result goes back to the card screen by hand, and the card screen
        // then reads the file written above.
        shadowOf(card).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
