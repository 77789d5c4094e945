/*
 * Shows a scrolling list of third-party libraries the app uses and, when a row is tapped, a
 * license dialog for that library. onCreate binds the views, builds the custom toolbar, creates
 * the list and adapter, and then fills the list. The adapter and the click listener share one
 * ArrayList, so each row maps by index to an entry. The fourth field of each entry picks the
 * dialog: "Apache" and "MIT" open a Licenser dialog, and any other value opens nothing.
 */
package pro.lorvetra.bom.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marcoscg.licenser.Library;
import com.marcoscg.licenser.License;
import com.marcoscg.licenser.LicenserDialog;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.ui.setting.OpenSourceLicenseDTO;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.setting.adapter.OpenSourceAdapter;
import pro.lorvetra.bom.util.listener.RecyclerItemClickListener;

public class OpenSourceLicenseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvOpenSource)
    RecyclerView rvOpenSource;

    OpenSourceAdapter adapter;
    /**
     * Created in listViewInit and filled by getData. The adapter holds this same list, so rows
     * added to it appear only after a notify call on the adapter.
     */
    ArrayList<OpenSourceLicenseDTO> openSourceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);
        // Binding must come after setContentView because it looks up toolbar and rvOpenSource in
        // the inflated layout; before this call both fields are null.
        ButterKnife.bind(this);
        toolbarInit();
        // listViewInit must run before getData, because getData adds to openSourceList and calls
        // adapter.notifyDataSetChanged, and both objects are created in listViewInit; in the other
        // order getData would throw NullPointerException.
        listViewInit();
        getData();
    }

    private void getData() {
        openSourceList.add(new OpenSourceLicenseDTO("Flaticon", "https://www.flaticon.com", "Copyright © 2013-2019 Freepik Company S.L. All rights reserved.", "NONE"));
        openSourceList.add(new OpenSourceLicenseDTO("Butter Knife", "https://github.com/JakeWharton/butterknife", "Copyright 2013 Jake Wharton", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("CircleImageView", "https://github.com/hdodenhof/CircleImageView", "Copyright 2014 - 2019 Henning Dodenhof", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("Licenser", "https://github.com/marcoscgdev/Licenser", "Copyright (c) 2018 Marcos Calvo García", "MIT"));
        openSourceList.add(new OpenSourceLicenseDTO("Glide", "https://github.com/bumptech/glide", "Copyright 2014 Google, Inc. All rights reserved.", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("Media Picker", "https://github.com/alhazmy13/MediaPicker", "Copyright (c) 2016 Abdullah Alhazmy", "MIT"));
        openSourceList.add(new OpenSourceLicenseDTO("PhotoView", "https://github.com/chrisbanes/PhotoView", "Copyright 2018 Chris Banes", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("ImagePicker", "https://github.com/esafirm/android-image-picker", "Copyright (c) 2016 Esa Firman", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("uCrop", "https://github.com/Yalantis/uCrop", "Copyright 2017, Yalantis", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("Apache Commons Codec", "https://github.com/apache/commons-codec", "Copyright 2002-2019 The Apache Software Foundation", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("Retrofit", "https://github.com/square/retrofit", "Copyright 2013 Square, Inc.", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("OkHttp", "https://github.com/square/okhttp", "", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("Gson", "https://github.com/google/gson", "Copyright 2008 Google Inc.", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("EventBus", "https://github.com/greenrobot/EventBus", "Copyright (C) 2012-2017 Markus Junginger, greenrobot", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("jsoup: Java HTML Parser", "https://github.com/jhy/jsoup", "Copyright (c) 2009-2019 Jonathan Hedley", "MIT"));
        openSourceList.add(new OpenSourceLicenseDTO("LeoCardz Link Preview for Android", "https://github.com/LeonardoCardoso/Android-Link-Preview", "Copyright 2013 Leonardo Cardoso", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("RxUnfurl", "https://github.com/Schinizer/RxUnfurl", "Copyright 2016 Schinizer", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("RxAndroid: Reactive Extensions for Android", "https://github.com/ReactiveX/RxAndroid", "Copyright 2015 The RxAndroid authors", "Apache"));
        openSourceList.add(new OpenSourceLicenseDTO("TedPermission", "https://github.com/ParkSangGwon/TedPermission", "Copyright 2017 Ted Park", "Apache"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets up the RecyclerView as a vertical list with dividers and attaches a touch listener that
     * turns taps on rows into license dialogs.
     */
    private void listViewInit() {
        openSourceList = new ArrayList<>();

        // Declares that the RecyclerView's own size does not depend on its adapter contents, so
        // changes to items do not force the parent to lay it out again.
        rvOpenSource.setHasFixedSize(true);
        rvOpenSource.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvOpenSource.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OpenSourceAdapter(this, openSourceList);
        rvOpenSource.setAdapter(adapter);
        rvOpenSource.addOnItemTouchListener(new RecyclerItemClickListener(this, rvOpenSource, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into openSourceList, so the list order
                // must match the adapter order.
                OpenSourceLicenseDTO osc = openSourceList.get(position);
                String name = osc.getName();
                String url = osc.getUrl();
                String type = osc.getType();

                showLicenseDialog(name, url, type);
            }

            // A long press on a row does nothing.
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Picks the license from type by an exact, case-sensitive match: "Apache" gives
     * License.APACHE, "MIT" gives License.MIT, and "NONE", null or any other string shows no
     * dialog. Each equals call is made on the literal, so a null type falls through without an
     * exception.
     */
    private void showLicenseDialog(String name, String url, String type) {
        if ("NONE".equals(type)) {
        } else if ("Apache".equals(type)) {
            // The dialog title is the same license_title string shown in the toolbar, and the OK
            // button's listener adds no action of its own.
            new LicenserDialog(this)
                    .setCustomNoticeTitle(getResources().getString(R.string.license_title))
                    .setLibrary(new Library(name, url, License.APACHE))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        } else if ("MIT".equals(type)) {
            new LicenserDialog(this)
                    .setCustomNoticeTitle(getResources().getString(R.string.license_title))
                    .setLibrary(new Library(name, url, License.MIT))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }
    /**
     * Replaces the action bar contents with the custom_toolbar layout: a back image on the left,
     * the screen title in the center, and no default title, home button or up arrow.
     */
    private void toolbarInit() {
        setSupportActionBar(toolbar);
        LayoutInflater inflater = (LayoutInflater) this .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's own root params are not applied; the
        // MATCH_PARENT params passed to setCustomView size it instead.
        View toolbarView = inflater.inflate(R.layout.custom_toolbar, null);

        final ImageView ivLeft = toolbarView.findViewById(R.id.ivLeft);
        TextView tvCenter = toolbarView.findViewById(R.id.tvCenter);
        ImageView ivRight = toolbarView.findViewById(R.id.ivRight);

        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);

        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.license_title));

        // Not null here, because setSupportActionBar has just been given the bound toolbar.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setHomeButtonEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(toolbarView, params);//이렇게 켜스텀뷰를 선언하여 setCustomView

        // The cast works only after setCustomView has placed toolbarView inside the Toolbar;
        // before that call getParent() returns null.
        Toolbar parentToolbar = (Toolbar) toolbarView.getParent();
        parentToolbar.setContentInsetsAbsolute(0,0);//좌측 여백 없애기
        // Clears any navigation icon so that only the custom back image appears.
        parentToolbar.setNavigationIcon(null);

        // The back image finishes this activity, which returns the user to the previous screen in
        // the task.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
