// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 SPS/BLD API (POST /v1/index.tbs).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Store.digits;
import static stub.server.Store.str;

/**
 * 본문 = 요청 JSON 의 AES 암호문. api_id 로 나누어 상태에서 답을 만들고, 답 JSON 의 AES 암호문을 돌려준다.
 * 복호화할 수 없는 본문은 400, 모르는 api_id 는 404.
 */
final class ApiHandler implements HttpHandler {
    private final Store store;

    ApiHandler(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                Http.sendText(ex, 405, "POST only");
                return;
            }
            JsonObject req = null;
            String plain = Aes.decrypt(new String(Http.body(ex), StandardCharsets.UTF_8));
            if (plain != null) {
                try {
                    req = JsonParser.parseString(plain).getAsJsonObject();
                } catch (RuntimeException e) {
                    req = null;
                }
            }
            if (req == null) {
                Http.sendText(ex, 400, "undecryptable body");
                return;
            }
            JsonObject answer;
            synchronized (store) {
                answer = answer(req);
            }
            if (answer == null) {
                Http.sendText(ex, 404, "unknown api_id");
                return;
            }
            Http.sendText(ex, 200, Aes.encrypt(answer.toString()));
        } finally {
            ex.close();
        }
    }

    /** api_id 별 답 (모르는 api_id 는 null) */
    private JsonObject answer(JsonObject req) {
        switch (str(req, "api_id")) {
            case "app2bld.auth.sps": return authSps(req);
            case "app2bld.common.copyright": return copyright(req);
            case "app2bld.common.fileInfo": return fileInfo(req);
            case "app2bld.common.daemon": return daemon(req);
            case "app2bld.common.tabMenu": return tabMenu(req);
            case "app2bld.tab.dot": return tabDot(req);
            case "app2bld.user.isStatus": return userIsStatus(req);
            case "app2bld.badge.select": return badgeSelect(req);
            case "app2bld.auth.tokenIdUpdate": return tokenIdUpdate(req);
            case "app2bld.push.list": return pushList(req);
            case "app2bld.user.inviteCode": return inviteCode(req);
            case "app2bld.user.deviceSync": return deviceSync(req);
            case "app2bld.search.list": return searchList(req);
            case "app2bld.user.list": return userList(req);
            case "app2bld.join.isDept": return joinIsDept();
            case "app2bld.alarm.select": return alarmSelect(req);
            case "app2bld.alarm.update": return alarmUpdate(req);
            case "app2bld.join.delete": return joinDelete(req);
            case "app2bld.auth.login": return login(req);
            case "app2bld.privacy.list": return privacyList();
            case "app2bld.join.insert": return joinInsert(req);
            case "app2bld.join.isStatus": return joinIsStatus(req);
            case "app2bld.join.initPw": return initPw(req);
            case "app2bld.join.changePw": return changePw(req);
            case "app2bld.user.profile": return userProfile(req);
            case "app2bld.auth.logout": return logout(req);
            case "app2bld.notice.list": return noticeList(req);
            case "app2bld.notice.select": return noticeSelect(req);
            case "app2bld.user.talk": return userTalk(req);
            case "app2bld.webview.url": return webviewUrl(req);
            case "app2bld.webview.page": return webviewPage(req);
            default: return null;
        }
    }

    // ================================================================ 공통 / SPS

    /** SPS 인증: 아는 cpn_code 면 서비스 주소들 (이 서버가 듣는 곳) */
    private JsonObject authSps(JsonObject req) {
        String cpn = str(req, "cpn_code");
        boolean known = store.knownCompany(cpn);
        JsonObject c = store.company();
        JsonObject a = new JsonObject();
        a.addProperty("cpn_code", cpn);
        a.addProperty("db_name", known ? str(c, "db_name") : "");
        a.addProperty("api_url", known ? StandInServers.HOST : "");
        a.addProperty("api_ver", known ? str(c, "api_ver") : "");
        a.addProperty("ftp_url", known ? StandInServers.HOST : "");
        a.addProperty("svc_color", known ? str(c, "svc_color") : "");
        a.addProperty("unit", known ? str(c, "unit") : "");
        a.addProperty("favicon", known ? fileUrl(str(c, "favicon_file")) : "");
        a.addProperty("chat_url", known ? StandInServers.HOST : "");
        JsonObject config = new JsonObject();
        if (known) {
            config = c.getAsJsonObject("config").deepCopy();
            config.addProperty("cpn_code", cpn);
            config.addProperty("logo_img", fileUrl(str(c, "favicon_file")));
        }
        JsonObject data = result(known ? "success" : "failed");
        data.addProperty("message", known ? "" : "등록되지 않은 회원사입니다.");
        data.add("config", config);
        a.add("data", data);
        return a;
    }

    /** 저작권 정보 (data 없이 평평한 모양) */
    private JsonObject copyright(JsonObject req) {
        boolean known = store.knownCompany(str(req, "cpn_code"));
        JsonObject c = store.obj("copyright");
        JsonObject a = new JsonObject();
        a.addProperty("logo_url", known ? fileUrl(str(c, "logo_file")) : "");
        a.addProperty("copyright_text", known ? str(c, "copyright_text") : "");
        a.addProperty("link_type", known ? str(c, "link_type") : "1");
        a.addProperty("link_url", known ? StandInServers.DOMAIN + str(c, "link_path") : "");
        return a;
    }

    /** 파일 정보: 모르는 cpn_code 를 물으면 이 서버의 회원사 코드로 답한다 (물은 것과 다름) */
    private JsonObject fileInfo(JsonObject req) {
        JsonObject path = new JsonObject();
        for (JsonElement e : store.arr("file_services")) {
            path.addProperty(e.getAsString(), "/files/" + e.getAsString() + "/");
        }
        JsonObject info = new JsonObject();
        info.addProperty("cpn_code", str(store.company(), "cpn_code"));
        info.addProperty("domain", StandInServers.DOMAIN);
        info.add("path", path);
        JsonObject a = new JsonObject();
        a.add("version", version());
        a.add("fileinfo", info);
        return a;
    }

    /** TCP 파일 데몬 정보 */
    private JsonObject daemon(JsonObject req) {
        String cpn = str(req, "cpn_code");
        boolean known = store.knownCompany(cpn);
        JsonArray list = new JsonArray();
        if (known) {
            list.add(daemonRow(cpn, "FTP-UP", StandInServers.UPLOAD_PORT));
            list.add(daemonRow(cpn, "FTP-DW", StandInServers.DOWNLOAD_PORT));
        }
        JsonObject data = result(known ? "success" : "failed");
        data.add("daemon", list);
        return withData(data);
    }

    private JsonObject daemonRow(String cpn, String type, int port) {
        JsonObject row = new JsonObject();
        row.addProperty("cpn_code", cpn);
        row.addProperty("sv_type", type);
        row.addProperty("local_ip", "127.0.0.1");
        row.addProperty("public_ip", "localhost");
        row.addProperty("port", String.valueOf(port));
        row.addProperty("dt_size", String.valueOf(store.packetSize()));
        return row;
    }

    /** 메인 탭 메뉴 */
    private JsonObject tabMenu(JsonObject req) {
        boolean known = store.knownCompany(str(req, "cpn_code"));
        JsonObject data = result(known ? "success" : "failed");
        data.add("tab", known ? store.arr("tab_menu").deepCopy() : new JsonArray());
        return withData(data);
    }

    /** 탭별 안 읽은 수 (result 는 맨 위) */
    private JsonObject tabDot(JsonObject req) {
        JsonObject m = store.memberBy("mbs_code", str(req, "mbs_code"));
        JsonArray list = new JsonArray();
        if (m != null) {
            for (JsonObject tab : usedTabs()) {
                JsonObject row = new JsonObject();
                row.addProperty("menu_id", str(tab, "menu_id"));
                row.addProperty("read_not_count", count(m.getAsJsonObject("tab_dot"), str(tab, "menu_id")));
                list.add(row);
            }
        }
        JsonObject a = result(m != null ? "success" : "failed");
        a.add("version", version());
        a.add("data", list);
        return a;
    }

    private JsonObject userIsStatus(JsonObject req) {
        JsonObject m = store.memberBy("mbs_code", str(req, "mbs_code"));
        JsonObject data = result(m != null ? "success" : "failed");
        data.addProperty("status", str(m, "status"));
        return withData(data);
    }

    /** 탭별 배지 수 (CHT 는 안 읽은 채팅 수) */
    private JsonObject badgeSelect(JsonObject req) {
        JsonObject m = store.memberBy("mbs_code", str(req, "mbs_code"));
        JsonArray list = new JsonArray();
        if (m != null) {
            for (JsonObject tab : usedTabs()) {
                String menuId = str(tab, "menu_id");
                JsonObject row = new JsonObject();
                row.addProperty("menu_id", menuId);
                row.addProperty("badge_count", "CHT".equals(menuId)
                        ? String.valueOf(m.getAsJsonArray("chat_unread").size())
                        : count(m.getAsJsonObject("tab_dot"), menuId));
                list.add(row);
            }
        }
        JsonObject a = new JsonObject();
        a.add("version", version());
        a.add("list", list);
        return a;
    }

    private JsonObject tokenIdUpdate(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        if (m != null) {
            m.addProperty("device_token_id", str(req, "device_token_id"));
            m.addProperty("device_uuid", str(req, "device_uuid"));
        }
        return withData(result(m != null ? "success" : "failed"));
    }

    private JsonObject pushList(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        JsonObject data = result(m != null ? "success" : "failed");
        data.add("list", m != null ? m.getAsJsonArray("pushes").deepCopy() : new JsonArray());
        return withData(data);
    }

    private JsonObject inviteCode(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        return withData(result(m != null ? "success" : "failed"));
    }

    /** 같은 휴대폰 번호의 회원에 이 기기를 기록 */
    private JsonObject deviceSync(JsonObject req) {
        for (JsonObject m : membersByMobile(str(req, "mobile"))) {
            m.addProperty("device_uuid", str(req, "device_uuid"));
        }
        return withData(result("success"));
    }

    /** 회원 목록 (dept_code 가 있으면 그 부서만, 활성 회원만) */
    private JsonObject userList(JsonObject req) {
        String dept = str(req, "dept_code");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.arr("members")) {
            JsonObject m = e.getAsJsonObject();
            if ("Y".equals(str(m, "status")) && (dept.isEmpty() || dept.equals(str(m, "dept_code")))) {
                JsonObject row = new JsonObject();
                row.addProperty("mbs_code", str(m, "mbs_code"));
                row.addProperty("usr_id", str(m, "usr_id"));
                row.addProperty("usr_name", str(m, "name"));
                row.addProperty("mobile", str(m, "mobile"));
                row.addProperty("dept_code", str(m, "dept_code"));
                row.addProperty("dept_name", store.deptName(str(m, "dept_code")));
                row.addProperty("duty_main", str(m, "duty_main"));
                row.addProperty("duty_name", str(m, "duty_name"));
                row.addProperty("pr_interview", str(m, "pr_interview"));
                row.addProperty("pos_name", str(m, "pos_name"));
                row.addProperty("ori_fname", str(m, "ori_fname"));
                row.addProperty("enc_fname", str(m, "enc_fname"));
                row.addProperty("file_size", profileSize(m));
                row.addProperty("thum_enc_fname", str(m, "thum_enc_fname"));
                list.add(row);
            }
        }
        JsonObject user = result("success");
        user.add("list", list);
        JsonObject a = new JsonObject();
        a.add("user", user);
        a.add("version", version());
        return a;
    }

    // ================================================================ 가입 / 로그인 / 설정

    private JsonObject joinIsDept() {
        JsonObject data = result("success");
        data.add("list", store.arr("departments").deepCopy());
        return withData(data);
    }

    /** 알림 설정 조회: 처음 물으면 9개 분류를 만들고 message "insert" */
    private JsonObject alarmSelect(JsonObject req) {
        JsonObject m = alarmMember(req);
        if (m == null) {
            JsonObject data = result("failed");
            data.addProperty("message", "회원 정보가 없습니다.");
            data.add("alarm", new JsonArray());
            return withData(data);
        }
        boolean created = ensureAlarms(m);
        JsonObject data = result("success");
        data.addProperty("message", created ? "insert" : "success");
        data.add("alarm", created ? new JsonArray() : m.getAsJsonArray("alarms").deepCopy());
        return withData(data);
    }

    /** 알림 설정 변경: cat_code 하나 또는 "total" */
    private JsonObject alarmUpdate(JsonObject req) {
        JsonObject m = alarmMember(req);
        String cat = str(req, "cat_code");
        String isNoti = str(req, "is_noti");
        boolean changed = false;
        if (m != null && ("Y".equals(isNoti) || "N".equals(isNoti))) {
            ensureAlarms(m);
            for (JsonElement e : m.getAsJsonArray("alarms")) {
                JsonObject alarm = e.getAsJsonObject();
                if ("total".equals(cat) || cat.equals(str(alarm, "cat_code"))) {
                    alarm.addProperty("is_noti", isNoti);
                    changed = true;
                }
            }
        }
        return withData(result(changed ? "success" : "failed"));
    }

    private JsonObject alarmMember(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        return m != null ? m : store.memberBy("mbs_code", str(req, "mbs_code"));
    }

    /** 회원의 알림 분류가 없으면 만든다 (만들었으면 true) */
    private boolean ensureAlarms(JsonObject m) {
        if (m.has("alarms")) {
            return false;
        }
        JsonArray alarms = new JsonArray();
        for (JsonElement e : store.arr("alarm_categories")) {
            JsonObject alarm = e.getAsJsonObject().deepCopy();
            alarm.addProperty("is_noti", "Y");
            alarms.add(alarm);
        }
        m.add("alarms", alarms);
        return true;
    }

    /** 회원 탈퇴 (usr_code) */
    private JsonObject joinDelete(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        if (m != null) {
            store.arr("members").remove(m);
        }
        return withData(result(m != null ? "success" : "failed"));
    }

    /** 로그인: ID(M)는 비밀번호, SNS(K/F/N/G)는 customer_id 확인 */
    private JsonObject login(JsonObject req) {
        String type = str(req, "login_type");
        JsonObject m;
        boolean ok;
        if ("M".equals(type)) {
            m = store.memberBy("usr_id", str(req, "usr_id"));
            ok = m != null && "M".equals(str(m, "login_type")) && str(m, "usr_pw").equals(str(req, "usr_pw"));
            if (m != null && !ok) {
                m.addProperty("login_fail_count", String.valueOf(Integer.parseInt("0" + str(m, "login_fail_count")) + 1));
            }
        } else {
            m = store.memberBy("customer_id", str(req, "customer_id"));
            ok = m != null && type.equals(str(m, "login_type"));
        }
        JsonObject data = new JsonObject();
        if (ok) {
            m.addProperty("login_fail_count", "0");
            m.addProperty("last_login_date", now());
            m.addProperty("device_uuid", str(req, "device_uuid"));
            m.addProperty("device_token_id", str(req, "device_token_id"));
        } else {
            m = null;
        }
        data.addProperty("status", str(m, "status"));
        data.addProperty("adm_code", str(m, "adm_code"));
        data.addProperty("mobile", str(m, "mobile"));
        data.addProperty("usr_level", str(m, "usr_level"));
        data.addProperty("mbs_code", str(m, "mbs_code"));
        data.addProperty("usr_code", str(m, "usr_code"));
        data.addProperty("name", str(m, "name"));
        data.addProperty("login_status", ok ? "Y" : "N");
        data.addProperty("last_login_date", str(m, "last_login_date"));
        data.addProperty("login_fail_count", str(m, "login_fail_count"));
        data.addProperty("message", !ok ? "아이디 또는 비밀번호가 일치하지 않습니다."
                : "Y".equals(str(m, "status")) ? "" : "사용이 중지된 계정입니다.");
        data.addProperty("result", ok ? "success" : "failed");
        return withData(data);
    }

    /** 약관 목록 */
    private JsonObject privacyList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.arr("terms")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("file_url", StandInServers.HOST);
            list.add(row);
        }
        JsonObject data = result("success");
        data.add("list", list);
        return withData(data);
    }

    /** 회원 가입: 쓰고 있는 ID 나 휴대폰 번호면 실패 + toast */
    private JsonObject joinInsert(JsonObject req) {
        String usrId = str(req, "usr_id");
        String toast = "";
        if (!usrId.isEmpty() && store.memberBy("usr_id", usrId) != null) {
            toast = "이미 사용 중인 아이디입니다.";
        } else if (!membersByMobile(str(req, "mobile")).isEmpty()) {
            toast = "이미 가입된 휴대폰 번호입니다.";
        }
        JsonObject data = new JsonObject();
        if (!toast.isEmpty()) {
            data.addProperty("mbs_code", "");
            data.addProperty("ccd_code", "");
            data.addProperty("result", "failed");
            data.addProperty("message", toast);
            data.addProperty("toast", toast);
            return withData(data);
        }
        String type = str(req, "login_type").isEmpty() ? "M" : str(req, "login_type");
        JsonObject m = new JsonObject();
        m.addProperty("usr_code", nextCode("U", "usr_code"));
        m.addProperty("mbs_code", nextCode("M", "mbs_code"));
        m.addProperty("adm_code", nextCode("A", "adm_code"));
        m.addProperty("usr_id", usrId);
        m.addProperty("usr_pw", str(req, "usr_pw"));
        m.addProperty("name", str(req, "name"));
        m.addProperty("real_name", str(req, "real_name"));
        m.addProperty("mobile", str(req, "mobile"));
        m.addProperty("login_type", type);
        m.addProperty("customer_id", str(req, "customer_id"));
        m.addProperty("status", "Y");
        m.addProperty("usr_level", "1");
        m.addProperty("dept_code", str(req, "dpt_code"));
        for (String empty : new String[]{"pos_name", "duty_main", "duty_name", "pr_interview", "ori_fname", "enc_fname",
                "thum_enc_fname", "last_login_date", "device_token_id"}) {
            m.addProperty(empty, "");
        }
        m.addProperty("is_privacy", str(req, "is_privacy"));
        m.addProperty("login_fail_count", "0");
        m.addProperty("device_uuid", str(req, "device_uuid"));
        m.add("tab_dot", new JsonObject());
        m.add("chat_unread", new JsonArray());
        m.add("pushes", new JsonArray());
        store.arr("members").add(m);

        data.addProperty("mbs_code", str(m, "mbs_code"));
        data.addProperty("ccd_code", str(store.company(), "cpn_code"));
        data.addProperty("result", "success");
        data.addProperty("message", "");
        data.addProperty("toast", "");
        return withData(data);
    }

    /** 가입 여부: "S" + customer_id, "M" + 휴대폰 번호 */
    private JsonObject joinIsStatus(JsonObject req) {
        String type = str(req, "s_type");
        String value = str(req, "s_data");
        List<JsonObject> found = "S".equals(type) ? membersBy("customer_id", value)
                : "M".equals(type) ? membersByMobile(value) : Collections.<JsonObject>emptyList();
        JsonArray list = new JsonArray();
        for (JsonObject m : found) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"usr_id", "name", "usr_code", "mobile", "login_type", "auth_token",
                    "customer_id", "login_fail_count", "is_privacy"}) {
                row.addProperty(key, str(m, key));
            }
            list.add(row);
        }
        JsonObject data = result(found.isEmpty() ? "failed" : "success");
        data.add("list", list);
        return withData(data);
    }

    /** 비밀번호 초기화: usr_id + 휴대폰 번호가 맞는 회원 */
    private JsonObject initPw(JsonObject req) {
        JsonObject m = store.memberBy("usr_id", str(req, "usr_id"));
        boolean ok = m != null && !digits(str(req, "mobile")).isEmpty()
                && digits(str(m, "mobile")).equals(digits(str(req, "mobile"))) && !str(req, "new_pw").isEmpty();
        if (ok) {
            m.addProperty("usr_pw", str(req, "new_pw"));
        }
        return withData(result(ok ? "success" : "failed"));
    }

    /** 비밀번호 변경: 지금 비밀번호 확인 */
    private JsonObject changePw(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        boolean ok = m != null && str(m, "usr_pw").equals(str(req, "now_pw")) && !str(req, "new_pw").isEmpty();
        if (ok) {
            m.addProperty("usr_pw", str(req, "new_pw"));
        }
        JsonObject data = result(ok ? "success" : "failed");
        data.addProperty("message", ok ? "" : "현재 비밀번호가 일치하지 않습니다.");
        return withData(data);
    }

    /** 회원 프로필 + brdTbl + version */
    private JsonObject userProfile(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        JsonObject data = new JsonObject();
        data.addProperty("mbs_code", str(m, "mbs_code"));
        data.addProperty("usr_id", str(m, "usr_id"));
        data.addProperty("usr_name", str(m, "name"));
        data.addProperty("mobile", str(m, "mobile"));
        data.addProperty("dept_name", m == null ? "" : store.deptName(str(m, "dept_code")));
        data.addProperty("duty_main", str(m, "duty_main"));
        data.addProperty("duty_name", str(m, "duty_name"));
        data.addProperty("pr_interview", str(m, "pr_interview"));
        data.addProperty("pos_name", str(m, "pos_name"));
        data.addProperty("ori_fname", str(m, "ori_fname"));
        data.addProperty("enc_fname", str(m, "enc_fname"));
        data.addProperty("file_size", m == null ? "" : profileSize(m));
        data.addProperty("thum_enc_fname", str(m, "thum_enc_fname"));
        data.addProperty("brdTbl", m == null ? "" : str(store.company(), "member_brd_tbl"));
        data.addProperty("result", m != null ? "success" : "failed");
        return withData(data);
    }

    private JsonObject logout(JsonObject req) {
        JsonObject m = store.memberBy("usr_code", str(req, "usr_code"));
        return withData(result(m != null ? "success" : "failed"));
    }

    /** 공지 목록 (notice_type 별) */
    private JsonObject noticeList(JsonObject req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.arr("notices")) {
            if (str(e.getAsJsonObject(), "notice_type").equals(str(req, "notice_type"))) {
                found.add(e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject n : found) {
            JsonObject row = new JsonObject();
            row.addProperty("tm", String.valueOf(found.size()));
            for (String key : new String[]{"idx", "cat_type", "title", "ca", "app", "name", "ntc_type", "regi_date"}) {
                row.addProperty(key, str(n, key));
            }
            list.add(row);
        }
        JsonObject data = result("success");
        data.addProperty("total", String.valueOf(found.size()));
        data.add("list", list);
        return withData(data);
    }

    /** 공지 상세 (notice_type + idx) */
    private JsonObject noticeSelect(JsonObject req) {
        JsonObject n = null;
        for (JsonElement e : store.arr("notices")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "idx").equals(str(req, "idx")) && str(o, "notice_type").equals(str(req, "notice_type"))) {
                n = o;
            }
        }
        JsonObject data = result(n != null ? "success" : "failed");
        for (String key : new String[]{"idx", "cat_type", "title", "content", "ca", "app", "name", "ntc_type", "regi_date"}) {
            data.addProperty(key, str(n, key));
        }
        return withData(data);
    }

    // ================================================================ 웹뷰

    /** 대화하기: 상대가 활성 회원이면 채팅방 페이지 */
    private JsonObject userTalk(JsonObject req) {
        JsonObject me = store.memberBy("usr_code", str(req, "usr_code"));
        JsonObject other = store.memberBy("mbs_code", str(req, "user_mbs_code"));
        boolean ok = me != null && other != null && "Y".equals(str(other, "status"));
        JsonObject data = result(ok ? "success" : "failed");
        data.addProperty("show_page_url", ok ? StandInServers.DOMAIN + "/roomDetailPage.php?cpn_code="
                + str(req, "cpn_code") + "&room_idx=" + str(req, "idx") + "&type=" + str(req, "type")
                + "&user_mbs_code=" + Aes.encrypt(str(other, "mbs_code")) : "");
        data.addProperty("loading_show", ok ? "Y" : "N");
        return withData(data);
    }

    /** 탭(menu_id)의 웹뷰 주소: params 는 암호화된 PageType, 빈 값의 wvPrf(JSON 문자열), 암호화된 loadingShow */
    private JsonObject webviewUrl(JsonObject req) {
        JsonObject conf = pageConf("webview_urls", req);
        JsonObject data = result(conf != null ? "success" : "failed");
        JsonObject params = new JsonObject();
        data.addProperty("wvUrl", conf != null ? StandInServers.DOMAIN + str(conf, "path") : "");
        if (conf != null) {
            JsonObject wvPrf = new JsonObject();
            for (JsonElement key : store.arr("wv_prf_keys")) {
                wvPrf.addProperty(key.getAsString(), "");
            }
            params.addProperty("PageType", Aes.encrypt(str(conf, "page_type")));
            params.addProperty("wvPrf", wvPrf.toString());
            params.addProperty("loadingShow", Aes.encrypt(str(conf, "loading_show")));
        }
        data.add("params", params);
        JsonObject a = new JsonObject();
        a.add("data", data);
        return a;
    }

    /** 페이지 이름의 웹뷰 주소: params.PageType 은 암호화 */
    private JsonObject webviewPage(JsonObject req) {
        JsonObject conf = pageConf("webview_pages", req);
        JsonObject data = result(conf != null ? "success" : "failed");
        JsonObject params = new JsonObject();
        params.addProperty("PageType", conf != null ? Aes.encrypt(str(conf, "page_type")) : "");
        data.addProperty("wvUrl", conf != null ? StandInServers.DOMAIN + str(conf, "path") : "");
        data.add("params", params);
        data.addProperty("brdTbl", str(conf, "brdTbl"));
        JsonObject a = new JsonObject();
        a.add("data", data);
        return a;
    }

    private JsonObject pageConf(String table, JsonObject req) {
        if (!store.knownCompany(str(req, "cpn_code"))) {
            return null;
        }
        JsonElement conf = store.obj(table).get(str(req, "menu_id"));
        return conf == null ? null : conf.getAsJsonObject();
    }

    // ================================================================ 통합 검색

    /** 통합 검색: 항목마다 keyword(대소문자 무시)를 포함하는 것, pageLimit 단위 페이지 */
    private JsonObject searchList(JsonObject req) {
        String keyword = str(req, "keyword").toLowerCase(Locale.ROOT);
        String type = str(req, "search_type");
        boolean common = "common".equals(type);
        JsonObject search = store.obj("search");
        int limit = search.get("page_limit").getAsInt();

        JsonArray members = new JsonArray();
        if (common) {
            for (JsonElement e : store.arr("members")) {
                JsonObject m = e.getAsJsonObject();
                String dept = store.deptName(str(m, "dept_code"));
                if ("Y".equals(str(m, "status")) && contains(keyword, str(m, "name"), str(m, "usr_id"), dept, str(m, "pos_name"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("mbs_code", str(m, "mbs_code"));
                    row.addProperty("adm_code", str(m, "adm_code"));
                    row.addProperty("usr_id", str(m, "usr_id"));
                    row.addProperty("usr_name", str(m, "name"));
                    row.addProperty("dept_name", dept);
                    row.addProperty("pos_name", str(m, "pos_name"));
                    row.addProperty("ori_fname", str(m, "ori_fname"));
                    row.addProperty("enc_fname", str(m, "enc_fname"));
                    row.addProperty("thum_enc_fname", str(m, "thum_enc_fname"));
                    members.add(row);
                }
            }
        }
        JsonObject member = new JsonObject();
        member.addProperty("total", String.valueOf(members.size()));
        member.addProperty("brdTbl", str(store.company(), "member_brd_tbl"));
        member.add("list", members);

        JsonObject board = new JsonObject();
        board.add("total", section(search, "board_total", common || "board_total".equals(type), keyword,
                page(req, "page_b1"), limit, "title", "content", "name", "cat_title"));
        board.add("news", section(search, "board_news", common || "board_news".equals(type), keyword,
                page(req, "page_b2"), limit, "title", "media"));
        board.add("sbi", section(search, "board_sbi", common || "board_sbi".equals(type), keyword,
                page(req, "page_b3"), limit, "title", "edu_name", "cat_title", "edu_name_txt"));

        JsonObject project = new JsonObject();
        project.add("post", section(search, "project_post", common || "project_post".equals(type), keyword,
                page(req, "page_p1"), limit, "post_content", "sc_name", "post_mbs_name"));
        project.add("social", section(search, "project_social", common || "project_social".equals(type), keyword,
                page(req, "page_p2"), limit, "sc_name", "content", "usr_name"));

        JsonObject data = new JsonObject();
        data.add("member", member);
        data.add("project", project);
        data.add("board", board);
        data.add("plan", plans(search, common, keyword));
        return withData(data);
    }

    /** 검색 항목 하나: {total, pageLimit, brdTbl, list} */
    private JsonObject section(JsonObject search, String name, boolean asked, String keyword, int page, int limit,
                               String... fields) {
        JsonObject src = search.getAsJsonObject(name);
        List<JsonObject> hits = asked ? matches(src.getAsJsonArray("list"), keyword, fields)
                : Collections.<JsonObject>emptyList();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(hits.size(), page * limit); i++) {
            JsonObject row = hits.get(i).deepCopy();
            row.addProperty("tm", String.valueOf(hits.size()));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(hits.size()));
        out.addProperty("pageLimit", String.valueOf(limit));
        out.addProperty("brdTbl", str(src, "brdTbl"));
        out.add("list", list);
        return out;
    }

    /** 일정: 시작일 순, 달(yyyy-MM)별 배열의 배열 (totCnt 는 일정 참여 인원, data 파일의 값) */
    private JsonObject plans(JsonObject search, boolean asked, String keyword) {
        List<JsonObject> hits = asked
                ? matches(search.getAsJsonObject("plan").getAsJsonArray("list"), keyword, "plan_name", "location", "content")
                : new ArrayList<JsonObject>();
        Collections.sort(hits, (a, b) -> str(a, "start_date").compareTo(str(b, "start_date")));
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        for (JsonObject p : hits) {
            String month = str(p, "start_date").substring(0, 7);
            if (!months.containsKey(month)) {
                months.put(month, new ArrayList<JsonObject>());
            }
            months.get(month).add(p);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> month : months.entrySet()) {
            JsonArray group = new JsonArray();
            for (JsonObject p : month.getValue()) {
                JsonObject row = p.deepCopy();
                row.addProperty("month_date", month.getKey());
                group.add(row);
            }
            groups.add(group);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("total", String.valueOf(hits.size()));
        plan.add("list", groups);
        return plan;
    }

    private static List<JsonObject> matches(JsonArray rows, String keyword, String... fields) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : rows) {
            String[] values = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = str(e.getAsJsonObject(), fields[i]);
            }
            if (contains(keyword, values)) {
                hits.add(e.getAsJsonObject());
            }
        }
        return hits;
    }

    private static boolean contains(String keyword, String... values) {
        for (String v : values) {
            if (v.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static int page(JsonObject req, String key) {
        try {
            return Math.max(1, Integer.parseInt(str(req, key)));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    // ================================================================ 도움 함수

    private JsonObject version() {
        JsonObject v = new JsonObject();
        v.addProperty("A", store.latestVersion());
        return v;
    }

    /** {"version":{..},"data":data} */
    private JsonObject withData(JsonObject data) {
        JsonObject a = new JsonObject();
        a.add("version", version());
        a.add("data", data);
        return a;
    }

    private static JsonObject result(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return o;
    }

    /** 이 서버가 주는 파일의 주소 ("svc/name") */
    private static String fileUrl(String svcAndName) {
        return StandInServers.DOMAIN + "/files/" + svcAndName;
    }

    private List<JsonObject> usedTabs() {
        List<JsonObject> tabs = new ArrayList<>();
        for (JsonElement e : store.arr("tab_menu")) {
            if ("Y".equals(str(e.getAsJsonObject(), "is_used"))) {
                tabs.add(e.getAsJsonObject());
            }
        }
        return tabs;
    }

    private static String count(JsonObject counts, String key) {
        String v = str(counts, key);
        return v.isEmpty() ? "0" : v;
    }

    private String profileSize(JsonObject m) {
        byte[] photo = store.file("profile", str(m, "enc_fname"));
        return photo == null ? "" : String.valueOf(photo.length);
    }

    private List<JsonObject> membersBy(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.arr("members")) {
            if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), field))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** 휴대폰 번호(숫자만 비교)가 같은 회원들 */
    private List<JsonObject> membersByMobile(String mobile) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.arr("members")) {
            if (!digits(mobile).isEmpty() && digits(mobile).equals(digits(str(e.getAsJsonObject(), "mobile")))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** 다음 코드 (prefix + 4자리, 지금까지의 가장 큰 번호 + 1) */
    private String nextCode(String prefix, String field) {
        int max = 0;
        for (JsonElement e : store.arr("members")) {
            String n = digits(str(e.getAsJsonObject(), field));
            if (!n.isEmpty()) {
                max = Math.max(max, Integer.parseInt(n));
            }
        }
        return String.format(Locale.ROOT, "%s%04d", prefix, max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
