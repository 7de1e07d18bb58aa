/*
 * Registers a new phone end to end. An already registered number is first rejected with a toast.
 * smsStep then takes 13700000009 through the SMS code to RegisterInfo1Activity. There the avatar
 * comes from the album via the Media provider, a crop screen and an upload, and name, gender,
 * birthday and region are filled in. Submitting must create the user on the host server, store a
 * token and land on SayHiActivity. Media and smsStep are public or package-visible so other tests
 * can reuse them, and tapRow taps a region list's row by adapter position.
 */
package com.mitabex.jia.honey.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.ui.activity.chat.SayHiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** "register" finds no carrier login, so a new phone registers by SMS code and fills in its profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterJobTest {

    /** The album: one photo in MediaStore. */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can set the file before Robolectric builds the provider; every query
         * and open reads whatever file it holds at that moment.
         */
        public static File photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns follow MediaStore's names: id, mime type, size in bytes, duration and
            // file path; the single row always has id 7, type image/jpeg and duration 0.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "mime_type", "_size", "duration", "_data"});
            // Uri, projection, selection and sort are all ignored, so every query returns this one
            // row.
            c.addRow(new Object[]{7L, "image/jpeg", photo.length(), 0L, photo.getPath()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri opens the same file, read-only.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The SMS step for a new number (password typed): the code the backend sends, then on to the profile form. */
    static RegisterInfo1Activity smsStep(Activity phone, String number) {
        ((EditText) phone.findViewById(R.id.phone)).setText(number);
        Host.tap(phone.findViewById(R.id.getCode));
        Host.run(1000);
        ((EditText) phone.findViewById(R.id.code)).setText(HostApp.server().state().codeFor(number));
        assertTrue(phone.findViewById(R.id.btn).isEnabled());
        Host.tap(phone.findViewById(R.id.btn));
        // The cast fails if the number is already registered, since that path stays on
        // PhoneActivity.
        return (RegisterInfo1Activity) Host.follow(phone, 1000);
    }

    static void tapRow(Activity list, int row) {
        RecyclerView rows = list.findViewById(R.id.as_list);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // must be on screen.
        Host.tap(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    @Test
    public void newPhoneRegistersBySmsCodeFillsItsProfileAndReachesMain() throws IOException {
        Activity phone = Session.phoneScreen(Session.loginScreen(), "注册");
        // The type extra is 4 for registration, against 2 for the password reset.
        assertEquals(4, phone.getIntent().getIntExtra("type", 0));
        assertFalse(phone.findViewById(R.id.btn).isEnabled()); // nothing typed: a person can't send

        // a phone that is already registered is sent to login
        ((EditText) phone.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) phone.findViewById(R.id.code)).setText("1234");
        ((EditText) phone.findViewById(R.id.password)).setText("secret1");
        Host.tap(phone.findViewById(R.id.btn));
        // An already registered number keeps PhoneActivity in front, even with a made-up code, and
        // shows only the toast.
        assertTrue(Host.follow(phone, 1000) instanceof PhoneActivity);
        assertEquals("该手机号已注册，请前往登陆", ShadowToast.getTextOfLatestToast());

        String number = "13700000009";
        RegisterInfo1Activity form = smsStep(phone, number);
        // The form's button stays disabled until the profile has been filled in.
        assertFalse(form.findViewById(R.id.btn).isEnabled()); // an empty profile can't be registered

        // avatar: album → picker → square crop → upload → check
        Media.photo = new File(form.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(Media.photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The provider is registered under the media authority before the picker opens, so its
        // query finds this photo.
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(form.findViewById(R.id.head));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.photoAlbum));
        Activity picker = Host.follow(form, 300);
        GridView grid = picker.findViewById(android.R.id.list);
        Host.tap(grid.getChildAt(0));
        Host.tap(picker.findViewById(android.R.id.button1));
        Activity crop = Host.follow(picker, 300); // the picked photo goes back to the form, which crops it
        Host.tap(crop.findViewById(android.R.id.button1));
        // The form being in front again means the crop has finished and handed back its result.
        assertSame(form, Host.follow(crop, 1500));
        assertFalse(form.findViewById(R.id.iv).isShown());

        ((EditText) form.findViewById(R.id.name)).setText("小新");
        Host.tap(form.findViewById(R.id.boy));
        Host.tap(form.findViewById(R.id.birthday));
        // Confirming the date dialog without changing it keeps its initial date, which the next
        // line expects to be 1990-01-01.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("1990-01-01", ((TextView) form.findViewById(R.id.birthday)).getText().toString());

        // region: 新加坡 → 新加坡市 (no cities below)
        Host.tap(form.findViewById(R.id.address));
        Activity countries = Host.follow(form, 1000);
        // Row 1 of the country list and then row 0 of its province list give 新加坡·新加坡市, joined by a
        // middle dot in the address text.
        tapRow(countries, 1);
        Activity provinces = Host.follow(countries, 1000);
        tapRow(provinces, 0);
        assertSame(form, Host.follow(provinces, 1000)); // both lists close, handing the region back
        assertEquals("新加坡·新加坡市", ((TextView) form.findViewById(R.id.address)).getText().toString());

        assertTrue(form.findViewById(R.id.btn).isEnabled());
        Host.tap(form.findViewById(R.id.btn));
        Activity shown = Host.follow(form, 2000);

        // A user id for the number must now exist in the host server's state, which shows the
        // registration reached it.
        assertNotNull(HostApp.server().state().userIdOf(number));
        assertFalse(UserSp.getSingleton().readToken().isEmpty());
        // MainActivity's home tab greets a new registrant with the one-time say-hi screen
        assertTrue(shown instanceof SayHiActivity);
        // The default -1 makes a missing from extra fail, so the say-hi screen must have been
        // opened with from set to 1.
        assertEquals(1, shown.getIntent().getIntExtra("from", -1));
    }
}
