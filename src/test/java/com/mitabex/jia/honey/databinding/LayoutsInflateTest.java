/*
 * Inflates every view binding listed in BINDINGS by reflection under AppTheme and gathers all
 * failures into one list, so a single run reports every broken layout. inflate looks up the
 * generated binding class by its simple name and calls its static inflate(LayoutInflater). When
 * that method is absent, it uses inflate(LayoutInflater, ViewGroup) with a throwaway parent
 * instead. The second test inflates three layouts again and checks the child counts, child order
 * and parents that screen code reaches by index or cast.
 */
package com.mitabex.jia.honey.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Each layout inflates through its binding's inflate(): every bound view is there with the type the binding casts. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Bindings whose layouts name only view classes that are in the build. */
    private static final String[] BINDINGS = {
            "ActivityAboutBinding", "ActivityBaseBinding", "ActivityChatListBinding", "ActivityCoinRecordBinding",
            "ActivityConversationBinding", "ActivityDomeIpBinding", "ActivityDynamicLabelBinding",
            "ActivityDynamicListBinding", "ActivityEditDataBasisBinding", "ActivityEditDataBinding",
            "ActivityEditDataPhotoBinding", "ActivityEditDataSeniorBinding", "ActivityEggsBinding",
            "ActivityFeedbackBinding", "ActivityFilterBinding", "ActivityHobbyBinding", "ActivityLabelBinding",
            "ActivityLoginModeBinding", "ActivityMainBinding", "ActivityMainNullBinding", "ActivityMyCoinBinding",
            "ActivityPaymentMethodBinding", "ActivityPersonalBinding", "ActivityPhoneBinding",
            "ActivityRegisterInfo1Binding", "ActivityRegisterInfo2Binding", "ActivityRegisterInfo3Binding",
            "ActivityRegisterInfo4Binding", "ActivityReleaseActivityBinding", "ActivityReleaseNormalBinding",
            "ActivityReportReasonsBinding", "ActivitySayHiBinding", "ActivitySelectAddressBinding",
            "ActivitySettingBinding", "ActivityShootBinding", "ActivitySplashBinding", "ActivityTestBinding",
            "ActivityUserLabelBinding", "ActivityVideoAuthBinding", "ActivityVideoPlayBinding", "ActivityVipBinding",
            "ActivityVipCertificationBinding", "ActivityWebBinding", "DialogAccountBinding",
            "DialogActionSheetBinding", "DialogAlert2Binding", "DialogAlertBinding", "DialogAppUpdateBinding",
            "DialogDynamicActivityAccountBinding", "DialogEditAccountBinding", "DialogEditBinding",
            "DialogFilterBinding", "DialogFilterTagBinding", "DialogHeadSelectBinding", "DialogHitEggBinding",
            "DialogInfoPercentBinding", "DialogLiaoLiaoBinding", "DialogLoadingBinding", "DialogPayFailWhyBinding",
            "DialogPowerUnlockBinding", "DialogRealPeopleBinding", "DialogReleaseDynamicBinding", "DialogTipBinding",
            "DialogUseAppTipBinding", "DialogVideoBinding", "DialogVipBinding", "DialogWebBinding",
            "FragmentDomeBinding", "FragmentDynamicBinding", "FragmentHobbyBinding", "FragmentHomeBinding",
            "FragmentHotBinding", "FragmentMineBinding", "FragmentPersonalInfoBinding", "ItemBlacklistBinding",
            "ItemCoinRecordBinding", "ItemDomeBinding", "ItemDynamicActivityBinding", "ItemDynamicBinding",
            "ItemDynamicCommentBinding", "ItemDynamicMessageBinding", "ItemDynamicPhotoBinding",
            "ItemDynamicReleasePhotoBinding", "ItemDynamicTagBinding", "ItemFilterTagBinding", "ItemHobby2Binding",
            "ItemHobbyBinding", "ItemIpDomeBinding", "ItemMessageTopBinding", "ItemMyCoinBinding",
            "ItemPayFailWhyBinding", "ItemPhotoSmallBinding", "ItemPhotosEditBinding", "ItemPrivateSpaceBinding",
            "ItemRegisterTagBinding", "ItemReportReasonsBinding", "ItemSearchLabelBinding",
            "ItemSelectAddress2Binding", "ItemSelectAddressBinding", "ItemSignUpUserBinding", "ItemStackBinding",
            "ItemUserLabelBinding", "ItemUserListBinding", "ItemVipBinding", "ItemVipRightsBinding",
            "LayoutBannerBinding", "LayoutCommentBinding", "LayoutConversationlistHeadBinding",
            "LayoutDynamicFilterTagBinding", "LayoutDynamicHeadBinding", "LayoutDynamicPhotoBinding",
            "LayoutDynamicReleaseTagBinding", "LayoutDynamicTagBinding", "LayoutFilterTabBinding",
            "LayoutGuideReleaseDynamicBinding", "LayoutLiaoBinding", "LayoutNotificatyViewBinding",
            "LayoutRecyclerBinding", "LayoutSwipeFooterBinding", "LayoutSwipeHeaderBinding",
            "LayoutSwipeRecyclerBinding", "LayoutTv2Binding", "LayoutTvBinding", "LayoutWatcherDecorationBinding",
            "PickerviewBaseBinding", "PickerviewOptionsBinding", "PickerviewTimeBinding", "PickerviewTopbarBinding",
            "PopupMyDynamicMoreBinding", "PopupVipWhyBinding", "RcFrConversationExBinding",
            "RcItemImageMessageExBinding", "RcItemLocationMessageExBinding", "RcItemNoReplyBinding",
            "RcItemPrivatePhotoExBinding", "RcItemTextMessageExBinding", "RcLayoutNetworkUnavailableExBinding",
            "ViewScaleTransitionTabBinding", "ViewVipRightsBinding"
    };

    /** Checked once their view classes are in the build (then move them to BINDINGS). */
    private static final String[] PENDING = {};

    /**
     * The application context is wrapped in AppTheme, so theme attributes referenced by the
     * layouts resolve the same way they do in the app's screens.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /**
     * The name is appended to the binding package. An unknown name throws ClassNotFoundException
     * to the caller, and the loop below records it.
     */
    private ViewBinding inflate(String name) throws Exception {
        Class<?> c = Class.forName("com.mitabex.jia.honey.databinding." + name);
        try {
            // The method is static, hence the null receiver. Anything thrown during inflation
            // reaches the caller wrapped in InvocationTargetException.
            return (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException merge) { // <merge> root: inflated into the given parent
            // Only the two-argument form is then left. A new FrameLayout serves as parent on every
            // call, so nothing from one layout stays attached for the next.
            return (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(inflater.getContext()));
        }
    }

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // Failures are collected instead of thrown, so one broken layout does not hide the others.
        List<String> failed = new ArrayList<>();
        for (String name : BINDINGS) {
            try {
                inflate(name);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause(); // the view's own failure
                // The first stack frame shows where that exception was thrown, for example inside
                // a view's constructor.
                failed.add(name + ": " + cause + " at " + cause.getStackTrace()[0]);
            } catch (ClassNotFoundException e) {
                // No binding class was generated under that name. Any other exception, such as a
                // missing two-argument inflate, still fails the test at once.
                failed.add(name + ": not in the build");
            }
        }
        // The list of failures is the assertion message, one entry per binding.
        assertTrue(failed.toString(), failed.isEmpty());
    }

    /** The child order and parents that the screens index or cast. */
    @Test
    public void structureTheScreensRelyOn() throws Exception {
        View base = inflate("ActivityBaseBinding").getRoot();
        // findViewById is generic, so the result is taken as a ViewGroup. If the view is not a
        // ViewGroup, a ClassCastException fails the test.
        ViewGroup titleBar = base.findViewById(R.id.baseTitleLayout);
        assertTrue(titleBar.getChildCount() >= 4); // DynamicListActivity adds its badge at 4
        // The right-hand icon must be a direct child of the title bar, not nested deeper.
        assertEquals(titleBar, base.findViewById(R.id.baseRightIv).getParent());
        ViewGroup personal = (ViewGroup) inflate("ActivityPersonalBinding").getRoot();
        assertTrue(personal.getChildCount() >= 5); // PersonalActivity hides children 1..4
        // The view with id root must be the first child, so that hiding children 1 to 4 leaves it
        // visible.
        assertEquals(personal.findViewById(R.id.root), personal.getChildAt(0));
        // realRl must be a ViewGroup with at least two children, or getChildAt(1) returns null and
        // the instanceof check fails.
        ViewGroup realRl = inflate("FragmentMineBinding").getRoot().findViewById(R.id.realRl);
        assertTrue(realRl.getChildAt(1) instanceof AppCompatTextView); // MineFragment.setStatus
    }
}
