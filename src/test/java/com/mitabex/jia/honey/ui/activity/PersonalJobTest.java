/*
 * Opens a seeded profile and checks its info texts, then moves the ViewPager to page 1 so the
 * dynamics show. The profile's like button starts at 0 and reads 1 after a tap. After the profile
 * is finished and opened again, the button is still selected and reads 1. A new activity has no
 * view state of its own, so that value must come back from the backend.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A logged-in user opens someone's profile: both tabs show the backend's data, a like is stored. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobTest {

    @Test
    public void profileShowsInfoAndDynamicsAndLikeIsStored() {
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        List<String> texts = Host.texts(profile);
        // Texts are compared exactly as rendered, spacing included. For example, the height label
        // and value form one string with four spaces between them.
        assertTrue(texts.toString(), texts.containsAll(List.of("小雨", "喜欢旅行", "已认证", "身高    165cm", "工作地    中国·广东·广州", "恋爱", "跑步")));
        ((ViewPager) profile.findViewById(R.id.viewPager)).setCurrentItem(1);
        // run(1000) gives the page's loading time to finish before its texts are read.
        Host.run(1000);
        assertTrue(Host.texts(profile).toString(), Host.texts(profile).contains("周末去海边"));

        TextView like = likeButton(profile);
        assertEquals("0", like.getText().toString());
        Host.tap(like);
        Host.run(1000);
        assertEquals("1", like.getText().toString());
        // the like is the backend's: a profile opened again reads it back
        profile.finish();
        profile = Session.profile(main, "小雨");
        like = likeButton(profile);
        assertTrue(like.isSelected());
        assertEquals("1", like.getText().toString());
    }

    /** The profile's own like button (the posts of the dynamics tab have theirs under the same id). */
    private static TextView likeButton(Activity profile) {
        // Only the direct children of bottomLl's parent are searched. That skips the like views
        // inside the dynamics posts, which share R.id.like and which a plain findViewById could
        // return first. If none matches, an AssertionError is thrown.
        ViewGroup page = (ViewGroup) profile.findViewById(R.id.bottomLl).getParent();
        for (int i = 0; i < page.getChildCount(); i++) if (page.getChildAt(i).getId() == R.id.like) return (TextView) page.getChildAt(i);
        throw new AssertionError("no like button");
    }
}
