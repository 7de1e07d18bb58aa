/*
 * Uploads a local file through SysModelImpl, with the upload folder set by a system property to a
 * per-test temporary folder. It then idles the main looper so the result callback runs, and checks
 * the outcome that the shared callback recorded. A successful avatar upload must report a media
 * URL whose key names a stored file with identical bytes. An upload with an empty token must
 * report failure with count 1 and store nothing.
 */
package com.mitabex.jia.honey.model.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.model.callback.sys.UploadFileCallBack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Uploads through SysModelImpl and QiNiuHelp's UploadManager (Qiniu stand-in storing into a local folder). */
@RunWith(RobolectricTestRunner.class)
public class SysModelImplTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File store;
    /**
     * A single slot for the last outcome: the path on success, or "fail " plus the count on
     * failure. Progress reports are ignored.
     */
    private final String[] outcome = new String[1];

    private final UploadFileCallBack callBack = new UploadFileCallBack() {
        @Override public void onUploading(double progress) { }
        @Override public void onUploadLocalSuc(String path, int count) { outcome[0] = path; }
        @Override public void onUploadLocalFail(int count) { outcome[0] = "fail " + count; }
    };

    @Before
    public void setUp() throws Exception {
        store = tmp.newFolder("qiniu");
        // The assertions look for stored files in this folder, so the property is set before any
        // upload.
        System.setProperty("qiniu.upload.dir", store.getPath());
        ToastUtils.init(RuntimeEnvironment.getApplication()); // as App's InitAppDataTask does, on its own thread
    }

    @Test
    public void uploadedAvatarIsStoredUnderItsKeyAndReportedAsMediaUrl() throws Exception {
        File avatar = tmp.newFile("avatar.jpg");
        byte[] bytes = "avatar bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(avatar.toPath(), bytes);

        new SysModelImpl().uploadLocalImg(avatar.getPath(), "token", true, callBack);
        // One idle runs whatever the upload posted to the main looper, so the outcome is set
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(outcome[0], outcome[0].startsWith("http://media.example/android_head_"));
        // Stripping the media prefix leaves the storage key. A file with that name must exist in
        // store and hold exactly the bytes written above.
        String key = outcome[0].substring("http://media.example/".length());
        assertArrayEquals(bytes, Files.readAllBytes(new File(store, key).toPath()));
    }

    @Test
    public void uploadWithoutTokenFails() throws Exception {
        File photo = tmp.newFile("photo.jpg");

        // newFile creates an empty file. With an empty token, the upload must fail without writing
        // anything into store.
        new SysModelImpl().uploadLocalImg(photo.getPath(), "", false, callBack);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fail 1", outcome[0]);
        assertEquals(0, store.list().length);
    }
}
