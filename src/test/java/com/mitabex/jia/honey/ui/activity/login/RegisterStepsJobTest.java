/*
 * Drives sign-up from end to end under Robolectric. The login screen's register path and the SMS
 * step prepare the registration data. Steps 2, 3 and 4 are then filled in by taps, and the profile
 * editor is opened from the main screen to check that every value entered came back. Each
 * Host.follow call hands back the screen the flow has moved to. The taps must keep this order
 * because each step's next screen appears only after that step's button is tapped.
 */
package com.mitabex.jia.honey.ui.activity.login;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Registration steps 2 → 3 → 4 register a user with what they took in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterStepsJobTest {

    /** Nothing in the app starts step 2: it is started once the SMS step has set the registration data. */
    @Test
    public void steps2To4RegisterWhatWasFilledIn() {
        // Takes the register choice on the login screen and fills in the password on that same
        // screen before the SMS step runs there.
        Activity phone = Session.phoneScreen(Session.loginScreen(), "注册");
        ((EditText) phone.findViewById(R.id.password)).setText("secret1");
        RegisterJobTest.smsStep(phone, "13700000010"); // on to the profile form (step 1)

        // step 2: region, then height, weight and income pickers open in turn (defaults 175cm, 70kg, 50~100w)
        Activity step = Host.start(new Intent(phone, RegisterInfo2Activity.class));
        // The region is picked through two stacked lists: row 1 of the first list, then row 0 of
        // the second.
        Host.tap(step.findViewById(R.id.address));
        Activity countries = Host.follow(step, 1000);
        RegisterJobTest.tapRow(countries, 1);
        Activity provinces = Host.follow(countries, 1000);
        RegisterJobTest.tapRow(provinces, 0);
        // The step 2 screen must be on top again, which shows that the two lists finished rather
        // than starting a new step 2.
        assertSame(step, Host.follow(provinces, 1000)); // both lists close, handing the region back
        // Each picker opens after the previous one is confirmed, so the latest dialog is always
        // the one to confirm. Confirming without scrolling keeps each default, and the editor
        // check at the end reads those defaults back.
        for (int picker = 0; picker < 3; picker++) Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        ((EditText) step.findViewById(R.id.weChat)).setText("xin_wx");
        Host.tap(step.findViewById(R.id.btn));
        // step 3: a purpose and a wanted type, and an introduction
        step = Host.follow(step, 1500);
        // One tag in each group is chosen, and the editor later summarises each group as "已填写1种".
        Host.tap(((ViewGroup) step.findViewById(R.id.tagLayout)).getChildAt(0));
        Host.tap(((ViewGroup) step.findViewById(R.id.tagLayout2)).getChildAt(1));
        ((EditText) step.findViewById(R.id.introduce)).setText("爱爬山");
        Host.tap(step.findViewById(R.id.btn));
        // step 4: no video, "skip" registers
        step = Host.follow(step, 1000);
        // Host.tap with a text taps the view showing that text under the given root, here the skip
        // choice on step 4.
        Host.tap(step.getWindow().getDecorView(), "跳过");
        // A longer wait than the other steps allows the registration request to finish before the
        // next screen is taken.
        Activity sayHi = Host.follow(step, 3000);
        Host.tap(sayHi.getWindow().getDecorView(), "跳过");
        Activity main = Host.follow(sayHi, 1000);
        // String.valueOf puts the screen that actually opened into the failure message.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // the profile editor shows what steps 2 and 3 took in
        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1000);
        // The profile-completeness entry on the Mine tab opens the editor.
        Host.tap(main.findViewById(R.id.infoProgress));
        Activity edit = Host.follow(main, 2000);
        // Each editor row reads as its label and its value joined by a newline, for example
        // "身高\n175cm".
        assertTrue(Host.texts(edit).toString(), Host.texts(edit).containsAll(List.of("身高\n175cm", "体重\n70kg",
                "年收入\n50~100w", "自我介绍\n爱爬山", "交友目的\n已填写1种", "希望获得\n已填写1种", "社交账号")));
        Host.tap(edit.findViewById(R.id.socialAccount));
        // The social-account dialog must list the WeChat id typed on step 2.
        List<String> accounts = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(accounts.toString(), accounts.contains("xin_wx"));
    }
}
