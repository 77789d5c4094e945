/*
 * Runs the sign-up screen. onCreate binds the views, builds the custom toolbar and reads the
 * JoinLoginDTO passed in the starting intent. It then wires the spinner and the password-match
 * listeners and asks the server for the department list behind a loading dialog. Both server
 * replies come back through mHandler: the department reply fills the spinner lists or closes the
 * screen, and a successful insert opens UserJoinSuccessActivity with the same dto. The dto field
 * is shared state: getPrevActIntent replaces it, the spinner writes the department code into it,
 * and nextBtnClick validates the typed fields, copies them in and sends the insert request.
 */
package pro.lorvetra.bom.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinInsert;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinInsert_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsDept;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsDept_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsDept_data_list;
import pro.lorvetra.bom.dto.ui.login.DeptListDTO;
import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

// < 회원가입 화면 >
public class UserJoinActivity extends BaseActivity {
    private static final String TAG = "UserJoinActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llBasicInfo)
    LinearLayout llBasicInfo; // 아이디, 비번, 비번확인 영역
    @BindView(R.id.tvPasswordNotMatch)
    TextView tvPasswordNotMatch; // 비밀번호 불일치 문구
    @BindView(R.id.etInputUserId)
    CustomClearEditTextSquareCornerY etInputUserId; // 아이디 입력창
    @BindView(R.id.etInputUserPassword)
    CustomClearEditTextSquareCornerY etInputUserPassword; // 비밀번호 입력창
    @BindView(R.id.etReInputUserPassword)
    CustomClearEditTextSquareCornerY etReInputUserPassword; // 비밀번호 재입력창
    @BindView(R.id.etInputUserName)
    CustomClearEditTextSquareCornerY etInputUserName; // 이름 입력창
    @BindView(R.id.spinnerUserGroup)
    Spinner spinnerUserGroup; // 소속 스피너
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Created in onCreate before the department request, which opens it; the department branches
     * of mHandler close it.
     */
    LoadingDialogUtil loading;
    String appColor;

    /**
     * Filled in step with groupInfoList, so index i in both lists is the same department: the
     * spinner shows these names, and onItemSelected reads the code at the same position.
     */
    ArrayList<String> groupNameList; // 소속 리스트
    ArrayList<DeptListDTO> groupInfoList; // 소속 정보 리스트
    /**
     * Declared as Adapter but created as an ArrayAdapter over groupNameList, which is why mHandler
     * casts it back before notifying.
     */
    Adapter adapter;
    // 회원가입 전 로그인 데이터
    JoinLoginDTO dto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_join);
        // The binder searches the window's decor view for the required ids, so this call needs
        // setContentView to have run first.
        ButterKnife.bind(this);
        // Must come before toolbarInit, which reads getSupportActionBar.
        setSupportActionBar(toolbar);
        loading = new LoadingDialogUtil(this);
        // The stored colour goes into Color.parseColor later in viewInit and the focus listener.
        appColor = SpfManager.getInstance().getString("SVC_COLOR", "");
        appColor = serviceColorOrDefault(appColor); // 없거나 형식이 틀리면 앱 기본 색상
        // Kept only when getIntent returns null; otherwise getPrevActIntent overwrites it with the
        // object from the intent extra.
        dto = new JoinLoginDTO();

        toolbarInit();
        getPrevActIntent();
        // viewInit creates the two lists and the adapter that the department reply writes into, so
        // it has to run before the request below is sent.
        viewInit();
        apiApp2bldJoinIsDept(true);
    }

    // 회원가입(1003), 부서정보(1016) 응답 처리 핸들러
    Handler mHandler = new Handler() {
        // msg.what picks which reply is handled: the insert result or the department list. Any
        // other code, or an obj of the wrong type, is ignored without feedback.
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLDApiId.RESPONSE_APP2BLD_JOIN_INSERT: {
                    if (msg.obj != null && msg.obj instanceof ResponseJoinInsert) {
                        try {
                            ResponseJoinInsert_data _data = ((ResponseJoinInsert) msg.obj).getData();
                            // Any result other than "success" counts as failure. A null result
                            // throws here, and the catch below only logs it.
                            if (_data.getResult().equals("success")) {
                                LogUtil.d(TAG, "회원가입(app2bld.join.insert) 성공.");
                                Intent intent = new Intent(UserJoinActivity.this, UserJoinSuccessActivity.class);
                                // The dto sent with the request, now holding id, password, names
                                // and department code, is passed on under the same JOIN_DATA key
                                // it arrived with.
                                intent.putExtra("JOIN_DATA", dto);
                                startActivity(intent);
                            } else {
                                LogUtil.d(TAG, "회원가입(app2bld.join.insert) 실패.");
                                // The toast is shown only when the server's text is not empty. The
                                // user stays on this screen and can press next again.
                                if (!"".equals(_data.getToast())) {
                                    ToastUtil.showShort(_data.getToast());
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "회원가입 핸들러 오류 : " + e.toString());
                        }
                    }
                    break;
                }
                case BLDApiId.RESPONSE_APP2BLD_JOIN_ISDEPT: {
                    if (msg.obj != null && msg.obj instanceof ResponseJoinIsDept) {
                        try {
                            ResponseJoinIsDept_data _data = ((ResponseJoinIsDept) msg.obj).getData();
                            if (_data.getResult().equals("success")) {
                                LogUtil.d(TAG, "부서정보(app2bld.join.isDept) 성공.");
                                ArrayList<ResponseJoinIsDept_data_list> _result = _data.getList();
                                // Each reply entry is appended to both lists together, which keeps
                                // the indexes aligned. Example: entries A (idx 3) and B (idx 7)
                                // give names [A, B] and infos [A/3, B/7], so picking position 1
                                // sets dtpCode to 7.
                                for (int i = 0; i < _result.size(); i++) {
                                    // This local dto is a DeptListDTO and shadows the join dto
                                    // field only inside the loop.
                                    DeptListDTO dto = new DeptListDTO();
                                    dto.setIdx(_result.get(i).getIdx());
                                    dto.setName(_result.get(i).getName());
                                    groupInfoList.add(dto);
                                    groupNameList.add(dto.getName());
                                }
                                ((ArrayAdapter) adapter).notifyDataSetChanged();
                                loading.closeDialog();
                            } else {
                                LogUtil.d(TAG, "부서정보(app2bld.join.isDept) 실패.");
                                ToastUtil.showLong(getResources().getString(R.string.error_toast_catch_fail));
                                loading.closeDialog();
                                UserJoinActivity.this.finish();
                            }
                        } catch (Exception e) {
                            // An unreadable reply, for example one whose list is null, takes the
                            // same exit as a failed result.
                            LogUtil.e(TAG, "부서정보 핸들러 오류 : " + e.toString());
                            ToastUtil.showLong(getResources().getString(R.string.error_toast_catch_fail));
                            loading.closeDialog();
                            UserJoinActivity.this.finish();
                        }
                    }
                    break;
                }
            }
        }
    };

    // 부서 정보 요청
    private void apiApp2bldJoinIsDept(boolean showLoading) {
        try {
            loading.showDialog(showLoading);
            BLDLoginSettingClient.getInstance().requestApp2BldJoinIsDept(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "부서 정보 실패(app2bld.join.isDept) : " + e.toString());
        }
    }

    // Prev 액티비티에서 받은 데이터
    private void getPrevActIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Replaces the dto made in onCreate, so the spinner and nextBtnClick later write into
            // this object.
            dto = (JoinLoginDTO) intent.getSerializableExtra("JOIN_DATA");
            // 비밀번호와 SNS 토큰이 로그에 남지 않도록 로그인 타입만 기록
            LogUtil.d(TAG, "이전 액티비티에서 넘어온 데이터 : " + (dto != null ? dto.getLoginType() : null));
            // "M".equals keeps a null login type out of this branch; null goes to the else branch.
            if ("M".equals(dto.getLoginType())) { // 일반 로그인
                llBasicInfo.setVisibility(View.VISIBLE); // 아이디, 비밀번호 관련 뷰 설정
            } else { // SNS 로그인
                llBasicInfo.setVisibility(View.GONE);  // 아이디, 비밀번호 관련 뷰 설정
                etInputUserName.setText(dto.getNickName().trim());
            }
        }
    }

    /**
     * Colours the next button, creates the department lists and their spinner adapter, and
     * attaches the listeners that flag a password pair that doesn't match. Everything runs inside
     * one try, so an exception at any step skips the rest of the setup and only logs.
     */
    private void viewInit() {
        try {
            // 다음 버튼 배경색 설정
            btnNext.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_appcolor_radius_4));
            GradientDrawable nextBgDrawable = (GradientDrawable) btnNext.getBackground();
            nextBgDrawable.setColor(Color.parseColor(appColor));
            btnNext.setBackground(nextBgDrawable);

            // 소속 스피너 관련 설정
            groupInfoList = new ArrayList<>();
            groupNameList = new ArrayList<>();
            adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, groupNameList);
            spinnerUserGroup.setAdapter((SpinnerAdapter) adapter);
            spinnerUserGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // position indexes groupInfoList because both lists are filled together. This
                    // listener is the only place the department code is set, so dtpCode keeps
                    // whatever the intent's dto held until it runs.
                    dto.setDtpCode(groupInfoList.get(position).getIdx());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // 비밀번호 입력창 체크 리스너
            etInputUserPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // 비밀번호 입력 창에서 값이 변할 때
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Compares the full, untrimmed texts of both fields on every change. A match
                    // gives the confirm field a gray outline and hides the warning; a mismatch
                    // gives it a red outline and shows the warning. Two empty fields count as a
                    // match.
                    if (etInputUserPassword.isFocusable()) {
                        if (etInputUserPassword.getText().toString().equals(etReInputUserPassword.getText().toString())) {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_gray1_radius_4));
                            tvPasswordNotMatch.setVisibility(View.GONE);
                        } else {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                            tvPasswordNotMatch.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // 비밀번호 재입력창 체크 리스너
            etReInputUserPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // 비밀번호 재입력 창에서 값이 변할 때
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same comparison when the confirm field changes, but a match uses the
                    // app-colour outline drawable instead of the gray one.
                    if (etReInputUserPassword.isFocusable()) {
                        if (etInputUserPassword.getText().toString().equals(etReInputUserPassword.getText().toString())) {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_appcolor_radius_4));
                            tvPasswordNotMatch.setVisibility(View.GONE);
                        } else {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                            tvPasswordNotMatch.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // 비밀번호 재입력 창 포커스 변할 떄
            etReInputUserPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Re-checks the pair whenever the confirm field gains or loses focus, using
                    // the texts as they are at that moment.
                    String inputFirst = etInputUserPassword.getText().toString();
                    String inputSecond = etReInputUserPassword.getText().toString();
                    if (hasFocus) {
                        // On focus a matching pair gets a white background with an app-colour
                        // outline; the cast again assumes a shape drawable.
                        if (inputFirst.equals(inputSecond)) {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_appcolor_radius_4));
                            GradientDrawable drawable = (GradientDrawable) etReInputUserPassword.getBackground();
                            drawable.setColor(getResources().getColor(R.color.white));
                            // The stroke width of 1 is in pixels, so the app-colour outline is one
                            // physical pixel thick on any screen density.
                            drawable.setStroke(1, Color.parseColor(appColor));
                            etReInputUserPassword.setBackgroundDrawable(drawable);
                            tvPasswordNotMatch.setVisibility(View.GONE);
                        } else {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                            tvPasswordNotMatch.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On leaving the field, a matching pair goes back to the gray outline; a
                        // mismatch stays red with the warning visible.
                        if (inputFirst.equals(inputSecond)) {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_gray1_radius_4));
                            tvPasswordNotMatch.setVisibility(View.GONE);
                        } else {
                            etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                            tvPasswordNotMatch.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, "뷰 초기화 오류 : " + e.toString());
        }
    }

    /**
     * Inflates custom_toolbar, shows its back arrow and title, and installs it as the action bar's
     * custom view filling the whole bar. It reads getSupportActionBar, so setSupportActionBar must
     * have run first.
     */
    private void toolbarInit() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customToolbar = inflater.inflate(R.layout.custom_toolbar, null);
        ImageView ivLeft = customToolbar.findViewById(R.id.ivLeft); // < : 좌측 화살표 버튼
        TextView tvCenter = customToolbar.findViewById(R.id.tvCenter); // 중앙 타이틀 부분
        ImageView ivRight = customToolbar.findViewById(R.id.ivRight); // 우측 옵션 메뉴
        ImageView ivRightInside = customToolbar.findViewById(R.id.ivRightInside); // 우측 안쪽 옵션 메뉴

        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);

        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.joinUser));

        ActionBar actionBar = getSupportActionBar();
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone; the
        // setters below state the same choices one by one.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(customToolbar, params);
        // The custom view has a parent only after setCustomView has attached it to the Toolbar.
        // Zeroing the insets lets it reach both edges, and clearing the navigation icon leaves
        // ivLeft as the only back control.
        Toolbar parent = (Toolbar) customToolbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setNavigationIcon(null);

        // < : 좌측 화살표 버튼 클릭 리스너
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back closes the screen without sending anything.
                UserJoinActivity.this.finish();
            }
        });
    }

    /**
     * Trims all four inputs and validates them in a fixed order. The first failure shows a toast,
     * moves focus to that field and returns. Only after every check passes are the values copied
     * into dto and the insert request sent; its reply arrives in mHandler.
     */
    @OnClick(R.id.btnNext)
    void nextBtnClick() {
        try {
            String id = etInputUserId.getText().toString().trim();
            String password = etInputUserPassword.getText().toString().trim();
            String rePassword = etReInputUserPassword.getText().toString().trim();
            String name = etInputUserName.getText().toString().trim();

            // 아이디 형식 정규식
            String patternId = "^(?=.*[A-Za-z0-9!@_.])[A-Za-z0-9!@_.]{8,20}$";
            Pattern pidForm = Pattern.compile(patternId);
            Matcher idForm = pidForm.matcher(id);

            // 비밀번호 형식 정규식
            String regex = "^(?=.*[A-Za-z0-9.])(?=.*[!@_])[A-Za-z0-9!@_.]{8,16}$";
            Pattern passwordForm = Pattern.compile(regex);
            Matcher pwdForm = passwordForm.matcher(password);

            // 닉네임 형식 정규식
            String patternName = "^(?=.*[A-Za-z0-9ㄱ-ㅎ가-힣])[A-Za-z0-9ㄱ-ㅎ가-힣]{2,20}$";
            Pattern pp = Pattern.compile(patternName);
            Matcher m = pp.matcher(name);
            // 회원가입 정보 체크 (아이디, 비밀번호, 이름) - 공통
            if ("M".equals(dto.getLoginType())) { // 일반 회원가입 시만 아이디, 비밀번호 체크
                if (TextUtils.isEmpty(id) || id.matches("\\s+") || id.length() == 0) {
                    ToastUtil.showShort(getResources().getString(R.string.toast_idEmpty));
                    etInputUserId.requestFocus();
                    return;
                } else if (!idForm.find()) {
                    ToastUtil.showShort(getResources().getString(R.string.toast_idFormatNo));
                    etInputUserId.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(password) || password.matches("\\s+") || password.length() == 0) {
                    ToastUtil.showShort(getResources().getString(R.string.toast_passwordInputNo));
                    etInputUserPassword.requestFocus();
                    return;
                } else if (!pwdForm.find()) {
                    ToastUtil.showShort(getResources().getString(R.string.toast_passwordFormatNo));
                    etInputUserPassword.requestFocus();
                    return;
                } else if (!password.equals(rePassword)) {
                    ToastUtil.showShort(getResources().getString(R.string.toast_passwordEqualNo));
                    etReInputUserPassword.requestFocus();
                    return;
                }
            }
            // A name shorter than 2 characters gets the empty-name toast before the format check
            // runs.
            if (TextUtils.isEmpty(name) || name.matches("\\s+") || name.length() < 2) {
                ToastUtil.showShort(getResources().getString(R.string.toast_nameEmpty));
                etInputUserName.requestFocus();
                return;
            } else if (!m.find()) {
                ToastUtil.showShort(getResources().getString(R.string.toast_nameFormatNo));
                etInputUserName.requestFocus();
                return;
            }

            dto.setId(id);
            dto.setPwd(password);
            // The nickname and the real name both take the same typed name.
            dto.setNickName(name); // 별명 세팅
            dto.setRealName(name); // 실명 세팅

            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > 아아디 : " + dto.getId());
            // The password and the SNS token are logged as **** when present and as an empty
            // string otherwise.
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > 비밀번호 : " + (TextUtils.isEmpty(dto.getPwd()) ? "" : "****"));
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > 별명 : " + dto.getNickName());
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > 실명 : " + dto.getRealName());
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > 핸드폰번호 : " + dto.getMobile());
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > 로그인타입 : " + dto.getLoginType());
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > SNS 토큰 : " + (TextUtils.isEmpty(dto.getSnsToken()) ? "" : "****"));
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > SNS 아이디 : " + dto.getSnsId());
            LogUtil.d(TAG, "회원가입 바로 직전 정보 확인 > 소속 : " + dto.getDtpCode());

            // Sends every dto field. On success, mHandler passes this same dto on to the next
            // screen.
            BLDLoginSettingClient.getInstance().requestApp2BldJoinInsert(dto.getId(),
                    dto.getPwd(), dto.getNickName(), dto.getRealName(), dto.getMobile(),
                    dto.getLoginType(), dto.getSnsToken(), dto.getSnsId(), dto.getDtpCode(), mHandler);
        } catch (Exception e) {
            // Any exception during validation or sending is only logged; the user sees no message.
            LogUtil.e(TAG, "회원가입 오류(app2bld.join.insert) : " + e.toString());
        }
    }
}
