/*
 * Edits the job in the profile editor and checks that typing stops at the field's limit. It then
 * saves and reads the job back from a reopened editor. Next it picks a hobby on the hobby screen,
 * saves again, and opens the user's own profile from their feed post to find both hobbies. Each
 * save call ends by tapping the entry that reopens the editor, so the new editor must then be
 * fetched with Host.follow(main, ...).
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The job (typed no further than its limit) and a hobby picked on the hobby screen are saved and read back in the editor. */
@RunWith(RobolectricTestRunner.class)
public class EditDataJobTest {

    @Test
    public void editedJobAndHobbyAreStoredAndReadBack() {
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1000);
        Host.tap(main.findViewById(R.id.infoProgress));
        Activity edit = Host.follow(main, 2000);
        Host.tap(edit.findViewById(R.id.job));
        EditText job = ShadowDialog.getLatestDialog().findViewById(R.id.editText);
        // Clears the field so the limit counts only the characters typed below.
        job.setText("");
        // Appends one character at a time so the field's input limit is met keystroke by
        // keystroke, as with real typing.
        for (char typed : "西式面点厨师".toCharArray()) job.getText().append(typed);
        // Worked through: each of the five characters kept counts 2, giving 10, and the sixth
        // would make 12, so it is dropped.
        assertEquals("西式面点厨", job.getText().toString()); // the job's limit of 10, a Chinese character counting 2
        // setText replaces the whole text with a value well under the limit.
        job.setText("厨师");
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        save(main, edit);
        edit = Host.follow(main, 2000);
        assertTrue(Host.texts(edit).toString(), Host.texts(edit).contains("职业\n厨师"));

        // a hobby picked on the hobby screen comes back to the editor and is saved
        Host.tap(edit.findViewById(R.id.hobby));
        Activity hobby = Host.follow(edit, 1500);
        // The text view is tapped through its parent, the tag view that takes the tap.
        Host.tap((android.view.View) Host.find(hobby.getWindow().getDecorView(), "游泳").getParent()); // the tag around the text
        Host.tap(hobby.findViewById(R.id.baseRightTv));
        // The hobby screen must finish and leave this same editor on top, carrying the pick.
        assertSame(edit, Host.follow(hobby, 500)); // the picked hobby is handed back to the editor
        save(main, edit);
        // Closes the editor that save reopened so the main screen is in front for the feed.
        Host.follow(main, 2000).finish();
        // the profile, opened from the user's own post in the feed, shows both hobbies
        DynamicFeedJobTest.feed(main);
        View post = Host.find(main.findViewById(R.id.viewPager), "晨跑10公里");
        while (!(post.getParent() instanceof RecyclerView)) post = (View) post.getParent();
        Host.tap(post.findViewById(R.id.head));
        Activity profile = Host.follow(main, 2000);
        // The saved hobby must now sit beside the hobby the profile already had.
        assertTrue(Host.texts(profile).toString(), Host.texts(profile).containsAll(java.util.List.of("跑步", "游泳")));
    }

    /**
     * Saves the editor through its right-hand title button and dismisses the dialog that follows.
     * The editor must then be finishing. Last, the completeness entry is tapped so the caller can
     * follow into a fresh editor.
     */
    private static void save(MainActivity main, Activity edit) {
        Host.tap(edit.findViewById(R.id.baseRightTv));
        Host.run(1000);
        // Answers the post-save dialog by its "暂时离开" button.
        Host.tap(null, "暂时离开");
        Host.run(2000);
        assertTrue(edit.isFinishing());
        Host.tap(main.findViewById(R.id.infoProgress));
    }
}
