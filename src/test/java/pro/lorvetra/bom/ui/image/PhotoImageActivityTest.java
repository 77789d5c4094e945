/*
 * Robolectric tests for PhotoImageActivity, opened with a jsonData extra that lists images. One
 * test pages through two images with the arrow and a direct pager change, checks the title counter
 * and arrow visibility, waits for the photo to draw, then downloads the shown image and compares
 * its bytes with the file stored on StandInServers. The other checks that downloadCheck false
 * hides the download icon with single-image arrows gone, and that unparsable JSON leaves the pager
 * with no pages. setUp signs in and prepares the file provider through WebViewActivityTest
 * helpers. tearDown closes the loading dialog, clears LoadingDialogUtil.instance and destroys the
 * controller.
 */
package pro.lorvetra.bom.ui.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pro.lorvetra.bom.ui.webview.WebViewActivityTest.q;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.ui.webview.WebViewActivityTest;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import stub.server.StandInServers;

/**
 * 사진 보기: 페이지가 준 jsonData 의 사진들을 넘겨 보고 내려받는다
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoImageActivityTest {

    /**
     * Set by open and destroyed in tearDown, which handles only the latest one.
     */
    private ActivityController<PhotoImageActivity> controller;
    private PhotoImageActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        WebViewActivityTest.signedIn();
        WebViewActivityTest.freshFileProvider();
    }

    @After
    public void tearDown() {
        // The static LoadingDialogUtil.instance is closed and cleared so the next test starts
        // without it.
        new LoadingDialogUtil(activity).closeDialog();
        LoadingDialogUtil.instance = null;
        controller.pause().stop().destroy();
    }

    private void open(String jsonData) {
        controller = Robolectric.buildActivity(PhotoImageActivity.class, new Intent().putExtra("jsonData", q(jsonData))).setup();
        activity = controller.get();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tvCenter)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** 지금 보이는 페이지의 사진 */
    private PhotoImageFragment shown() {
        // Matches by identity: the fragment whose infoDTO is the same object as the entry at the
        // pager's current index. Other kept fragments are skipped. The cast expects only
        // PhotoImageFragment here, and null means no fragment matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (((PhotoImageFragment) f).infoDTO == activity.imageList.get(activity.viewPager.getCurrentItem())) {
                return (PhotoImageFragment) f;
            }
        }
        return null;
    }

    @Test
    public void pagesThroughTwoImagesAndDownloadsOne() throws Exception {
        // selectIndex 22 equals the fileIndex of the second image, and the viewer opens on page 2
        // of 2.
        open("{`downloadCheck`:`true`,`selectIndex`:22,`data`:["
                + "{`serviceType`:`raw`,`encFileName`:`logo.png`,`fileIndex`:11,`oriFileName`:`logo.png`,`fileSize`:`79`},"
                + "{`serviceType`:`profile`,`encFileName`:`testuser01.png`,`fileIndex`:22,`oriFileName`:`my_photo.png`,`fileSize`:`79`}]}");
        assertEquals("2/2", title());
        assertEquals(View.VISIBLE, visibility(R.id.ivArrowPrev));
        // On the last page only the previous arrow is visible.
        assertEquals(View.GONE, visibility(R.id.ivArrowNext));
        // The URL is the server domain, then /files/, then serviceType, then encFileName.
        assertEquals(StandInServers.DOMAIN + "/files/profile/testuser01.png", shown().infoDTO.getImageUrl());
        // The image loads asynchronously. This polls for up to 10000 ms until the photo view holds
        // a drawable.
        assertTrue(AppTestSupport.waitFor(() -> ((ImageView) shown().getView().findViewById(R.id.photoView)).getDrawable() != null, 10000));

        activity.findViewById(R.id.ivArrowPrev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", title());
        assertEquals(View.GONE, visibility(R.id.ivArrowPrev));
        assertEquals(StandInServers.DOMAIN + "/files/raw/logo.png", shown().infoDTO.getImageUrl());

        // Changing the pager item directly must update the title just as the arrow does.
        activity.viewPager.setCurrentItem(1);   // 옆으로 밀기
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", title());

        assertEquals(View.VISIBLE, visibility(R.id.ivRight));
        // The download finishes asynchronously, and the completion toast text is what signals
        // success.
        activity.findViewById(R.id.ivRight).performClick();
        String done = activity.getString(R.string.notification_fileDownLoadContent);
        assertTrue(AppTestSupport.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The file is saved under the app's external Pictures directory in LorvetraBom/Download.
        // Exactly one file is expected, and its bytes must equal the stored profile image.
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/LorvetraBom/Download").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(StandInServers.storedFile("profile", "testuser01.png"), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void noDownloadIconUnlessAllowedAndBadJsonLeavesThePagerEmpty() {
        open("{`downloadCheck`:`false`,`selectIndex`:1,`data`:[{`serviceType`:`raw`,`encFileName`:`logo.png`,`fileIndex`:1}]}");
        assertEquals("1/1", title());
        // With downloadCheck false the icon is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, visibility(R.id.ivRight));
        assertEquals(View.GONE, visibility(R.id.ivArrowPrev));
        assertEquals(View.GONE, visibility(R.id.ivArrowNext));
        // The first controller is destroyed here because open overwrites the field and tearDown
        // destroys only the latest one.
        controller.pause().stop().destroy();

        // Truncated JSON must still let setup finish, with an adapter that has zero pages.
        open("{`data`:");
        assertEquals(0, activity.viewPager.getAdapter().getCount());
    }
}
