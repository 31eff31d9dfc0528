package com.jalrevan.wellbeing.core;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AlterTextActivity;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared text editor answers each caller under its own result code and key; the image pager opens at the tapped image. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void editedFamilyNameGoesBackAsFamilyNameUnder2019AndEmptyTextIsRefused() {
        Intent in = new Intent(RuntimeEnvironment.application, AlterTextActivity.class)
                .putExtra("what", 8).putExtra("data", "李氏");
        AlterTextActivity editor = Robolectric.buildActivity(AlterTextActivity.class, in).setup().get();
        EditText text = editor.findViewById(R.id.et_altertext);
        assertEquals("李氏", text.getText().toString());
        text.setText("  ");
        editor.findViewById(R.id.tv_right_topstyle).performClick();
        assertFalse(editor.isFinishing());
        text.setText(" 李氏家族 ");
        editor.findViewById(R.id.tv_right_topstyle).performClick();
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing());
        assertEquals(2019, shadow.getResultCode());
        assertEquals("李氏家族", shadow.getResultIntent().getStringExtra("familyName"));
    }

    @Test
    public void imagePagerShowsEveryImageAndOpensAtTheTappedOne() {
        Intent in = new Intent(RuntimeEnvironment.application, ImagePagerActivity.class)
                .putExtra("image_urls", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")))
                .putExtra("image_index", 2);
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, in).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vp_imagepager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
