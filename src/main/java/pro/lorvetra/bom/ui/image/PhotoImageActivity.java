/*
 * Shows a full-screen set of images described by a JSON string extra. intentInfoInit turns each
 * entry of its data array into a PhotoImageDTO, sets the entry's URL to a per-service stored base
 * path plus the encoded file name, and opens the pager at the entry whose file index matches
 * selectIndex. Every page change, whether by swipe or by arrow button, runs viewPagerMove. That
 * method rebuilds the toolbar with a one-based counter, shows or hides the arrows and flags only
 * the current entry as selected. The toolbar's download button starts a file download, and
 * mHandler reports a finished download with a notification and a toast.
 */
package pro.lorvetra.bom.ui.image;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.json.JSONObject;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.ftd.FileTransInfoDTO;
import pro.lorvetra.bom.network.ftd.FTDConstant;
import pro.lorvetra.bom.network.ftd.FTDHttpFileDownloadAsync;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.FileUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NotificationUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class PhotoImageActivity extends BaseActivity {

    private static final String TAG = "PhotoImageActivity";

    @BindView(R.id.viewPager)
    PhotoImageViewPager viewPager;
	@BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ivArrowPrev) ImageView ivArrowPrev;
    @BindView(R.id.ivArrowNext) ImageView ivArrowNext;

    /**
     * Built in viewInit on imageList itself, so adding to that list and then calling
     * notifyDataSetChanged is how pages appear.
     */
    PhotoImageAdapter adapter;

    ArrayList<PhotoImageDTO> imageList = new ArrayList<>();

    /**
     * Closed by mHandler after a download result, on success, on failure and on exception alike.
     */
    LoadingDialogUtil loading;

    /**
     * Kept as a string from the JSON; toolbarInit shows the download button only for "true", and
     * every other value hides it.
     */
    String downloadCheck = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_image);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        loading = new LoadingDialogUtil(this);

        // viewInit must come first, because intentInfoInit calls adapter.notifyDataSetChanged and
        // needs the adapter that viewInit sets up.
        viewInit();
        intentInfoInit();

    }

    private void intentInfoInit() {

        try {

            Intent intent = getIntent();

            if(intent != null) {

                String jsonData = intent.getStringExtra("jsonData");
                // A missing or malformed jsonData extra throws here, and the catch below only logs
                // it, leaving the pager empty.
                JSONObject obj = new JSONObject(jsonData);

                if(obj.has("downloadCheck")) {
                    downloadCheck = obj.getString("downloadCheck");
                }

                // Compared with each entry's fileIndex, not with a list position; without the key
                // it is 0.
                int selectIndex = 0;

                if(obj.has("selectIndex")) {
                    selectIndex = obj.getInt("selectIndex");
                }

                Gson gson = new Gson();
                JsonParser jsonParser = new JsonParser();
                // The same string is parsed again with Gson to get the data array. Without a data
                // key, getAsJsonArray gives null and the size check below throws into the catch.
                JsonArray dataInfo = jsonParser.parse(jsonData).getAsJsonObject().getAsJsonArray("data");

                int selectImageVPPosition = 1;

                for(int i = 0; i < dataInfo.size(); i++) {

                    JsonElement jsonElement = dataInfo.get(i);

                    PhotoImageDTO photoImageDTO = gson.fromJson(jsonElement.toString(), PhotoImageDTO.class);

                    String serviceType = photoImageDTO.getServiceType();
                    String encFileName = photoImageDTO.getEncFileName();
                    int fileIndex = photoImageDTO.getFileIndex();

                    // The service type chooses which stored base path to use; for example, a type
                    // of "social" reads the PATH_SOCIAL key.
                    String localPathKey = "PATH_" + serviceType.toUpperCase();
                    SpfManager mSpfManager = SpfManager.getInstance();
                    String localPath = mSpfManager.getString(localPathKey, "");

                    photoImageDTO.setImageUrl(localPath + encFileName);

                    imageList.add(photoImageDTO);

                    // selectImageVPPosition is one-based, e.g. a match at the third element stores
                    // 3 and the pager later opens index 2. With no match it stays 1, so the first
                    // image opens.
                    if(fileIndex == selectIndex) {

                        // When several entries match, each is flagged and the last match sets the
                        // position; viewPagerMove then resets the flags so only the opened page
                        // keeps Y.
                        imageList.get(i).setSelectCheck("Y");
                        selectImageVPPosition = imageList.size();

                    }

                }

                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(selectImageVPPosition - 1);

                // Called directly so the toolbar, arrows and flags are set for the opening page
                // without depending on the page change listener.
                viewPagerMove(selectImageVPPosition - 1);

            }

        } catch(Exception e) {

            LogUtil.e(TAG, "인텐트 정보 오류 : " + e.toString());

        }

    }

    /**
     * Takes a zero-based page position and shows it one-based in the toolbar. The first page hides
     * the previous arrow, the last page hides the next arrow, and a single image hides both. For
     * example, with three images, position 1 shows both arrows and position 2 shows only the
     * previous one.
     */
    private void viewPagerMove(int position) {

        toolbarInit(position + 1);

        if(position == 0) {

            if(imageList.size() == 1) {

                ivArrowPrev.setVisibility(View.GONE);
                ivArrowNext.setVisibility(View.GONE);

            } else {

                ivArrowPrev.setVisibility(View.GONE);
                ivArrowNext.setVisibility(View.VISIBLE);

            }

        } else {

            if(position == imageList.size() - 1) {

                ivArrowPrev.setVisibility(View.VISIBLE);
                ivArrowNext.setVisibility(View.GONE);

            } else {

                ivArrowPrev.setVisibility(View.VISIBLE);
                ivArrowNext.setVisibility(View.VISIBLE);

            }

        }

        // Leaves Y on the current entry and N on every other, replacing whatever intentInfoInit
        // flagged.
        for(int i = 0; i < imageList.size(); i++) {

            if(i == position) {

                imageList.get(i).setSelectCheck("Y");

            } else {

                imageList.get(i).setSelectCheck("N");

            }

        }

    }

    private void viewInit() {

        try {

            adapter = new PhotoImageAdapter(getSupportFragmentManager(), imageList);
            viewPager.setAdapter(adapter);

            // Swipes and arrow clicks, which call setCurrentItem, both reach onPageSelected, so
            // viewPagerMove runs on every page change.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    viewPagerMove(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception e) {

            LogUtil.e(TAG, "뷰 초기화 오류 : " + e.toString());

        }

    }

    /**
     * Runs on every page change and inflates a new custom view each time, so the counter text and
     * both click listeners carry the current imageIndex; for example, the second of five images
     * shows "2/5".
     */
    private void toolbarInit(final int imageIndex) {

        try {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            final View customView = layoutInflater.inflate( R.layout.custom_toolbar, null);

            ImageView ivLeft = customView.findViewById(R.id.ivLeft);
            TextView tvCenter = customView.findViewById(R.id.tvCenter);
            ImageView ivRight = customView.findViewById(R.id.ivRight);

            ivLeft.setVisibility(View.VISIBLE);
            tvCenter.setVisibility(View.VISIBLE);

            if("true".equals(downloadCheck)) {
                ivRight.setVisibility(View.VISIBLE);

            } else if("false".equals(downloadCheck)) {
                ivRight.setVisibility(View.INVISIBLE);

            } else {
                ivRight.setVisibility(View.INVISIBLE);

            }

            ivLeft.setBackground(getResources().getDrawable(R.drawable.btn_image_close_white_2));
            tvCenter.setText(imageIndex + "/" + imageList.size());
            tvCenter.setTextColor(getResources().getColor(R.color.white));
            ivRight.setBackground(getResources().getDrawable(R.drawable.ic_file_download_white));

            ActionBar actionBar = getSupportActionBar();
            // setDisplayOptions with only DISPLAY_SHOW_CUSTOM clears the other display flags, so
            // the title and home button are off and only the custom view shows.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            getSupportActionBar().setCustomView(customView, layoutParams);

            // After setCustomView the view sits directly in the Toolbar used as the support action
            // bar, so the cast holds; zero insets let it span the full bar width.
            Toolbar parent = (Toolbar) customView.getParent();
            parent.setContentInsetsAbsolute(0,0);
            parent.setNavigationIcon(null);

            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // imageIndex is one-based and fixed when this toolbar was built; for
                        // example, a toolbar showing "3/5" downloads imageList.get(2).
                        int imageVPIndex = imageIndex - 1;

                        PhotoImageDTO photoImageDTO = imageList.get(imageVPIndex);

                        final FTDHttpFileDownloadAsync ftdFileDownload = new FTDHttpFileDownloadAsync(PhotoImageActivity.this);
                        ftdFileDownload.execute(photoImageDTO.getImageUrl(), photoImageDTO.getOriFileName(), String.valueOf(photoImageDTO.getFileSize()));

                    } catch (Exception e) {

                        LogUtil.e(TAG, "파일 다운로드 시작 오류 : " + e.toString());

                    }

                }
            });

            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PhotoImageActivity.this.finish();

                }
            });

        } catch (Exception e) {

            LogUtil.e(TAG, "툴바 셋팅 오류 : " + e.toString());

        }

    }

    @OnClick(R.id.ivArrowPrev)
    void prevImageClick() {

        // getCurrentItem is zero-based, so this stops at the first page.
        if(viewPager.getCurrentItem() > 0) {

            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);

        }

    }

    @OnClick(R.id.ivArrowNext)
    void nextImageClick() {

        // Stops at the last page; the bound comes from the adapter's count.
        if(viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {

            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

        }

    }

    /**
     * Created with no looper argument, so it handles messages on the thread that constructs the
     * activity, normally the main thread. It acts only on a download-finished message that carries
     * a FileTransInfoDTO.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 3302: file download finished
            if (msg.what == FTDConstant.RESPONSE_FILE_DOWNLOAD) {

                if(msg.obj != null && msg.obj instanceof FileTransInfoDTO) {

                    try {

                        FileTransInfoDTO ftdInfo = (FileTransInfoDTO) msg.obj;

                        String resultMessage = ftdInfo.getResultMessage();

                        // Any result other than exactly SUCCESS is shown to the user as the toast
                        // text itself.
                        if("SUCCESS".equals(resultMessage)) {

                            LogUtil.d(TAG, "파일 전송 후 Handler result success ");

                            // The pending intent wraps the document-viewing intent that
                            // FileUtil.showDocumentFile builds for the saved file. Request code 1
                            // with FLAG_UPDATE_CURRENT makes a later download update a matching
                            // existing PendingIntent's extras rather than add another one.
                            PendingIntent pendingIntent = PendingIntent.getActivity(PhotoImageActivity.this, 1, FileUtil.showDocumentFile(ftdInfo.getDownloadFilePath(), ftdInfo.getDownloadFileName(), PhotoImageActivity.this), PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationUtil.fileDownload(pendingIntent);

                            ToastUtil.showShort(getResources().getString(R.string.toast_file_download));

                        } else {

                            ToastUtil.showShort(resultMessage);

                        }

                        loading.closeDialog();

                    } catch (Exception e) {

                        LogUtil.d(TAG, "파일 전송 후 Handler 오류 : " + e.toString());

                        loading.closeDialog();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));

                    }

                }

            }

        }
    };

}
