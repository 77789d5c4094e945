// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 메모리 상태. seed.json 에서 채운다.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * 모든 리스너가 함께 쓰는 상태: seed 데이터(회원, 공지, 검색 내용 ...), 저장된 파일.
 * 여러 단계로 바꾸는 곳은 synchronized (store) 안에서 부른다.
 */
final class Store {
    private static final String SEED = "/stub/server/seed.json";

    /** seed.json 의 복사본 (요청으로 바뀐다) */
    private JsonObject data;
    /** 저장 파일: "svc/name" -> 내용 */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** 저장 순번 (이름 만들기용) */
    private int fileSeq;

    /** seed.json 을 다시 읽고 파일을 비운다 */
    synchronized void load() {
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException(SEED + " 가 클래스패스에 없음");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        files.clear();
        // 로고, 프로필 사진 같은 작은 이미지는 코드로 만든다
        for (JsonElement e : arr("seed_files")) {
            JsonObject f = e.getAsJsonObject();
            files.put(str(f, "svc") + "/" + str(f, "name"), png(Integer.parseInt(str(f, "color").substring(1), 16)));
        }
    }

    // ---------------------------------------------------------------- seed 데이터

    synchronized JsonObject obj(String name) {
        return data.getAsJsonObject(name);
    }

    synchronized JsonArray arr(String name) {
        return data.getAsJsonArray(name);
    }

    synchronized JsonObject company() {
        return obj("company");
    }

    synchronized boolean knownCompany(String cpnCode) {
        return str(company(), "cpn_code").equals(cpnCode);
    }

    synchronized String latestVersion() {
        return str(data, "latest_version");
    }

    synchronized void setLatestVersion(String version) {
        data.addProperty("latest_version", version);
    }

    synchronized int packetSize() {
        return data.get("daemon_packet_size").getAsInt();
    }

    synchronized boolean knownService(String svc) {
        for (JsonElement e : arr("file_services")) {
            if (e.getAsString().equals(svc)) {
                return true;
            }
        }
        return false;
    }

    /** 회원 찾기: field 값이 value 인 첫 회원 (빈 값은 찾지 않는다) */
    synchronized JsonObject memberBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : arr("members")) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 회원 찾기: usr_id, usr_code, mbs_code, customer_id 중 하나 */
    synchronized JsonObject member(String key) {
        for (String field : new String[]{"usr_id", "usr_code", "mbs_code", "customer_id"}) {
            JsonObject m = memberBy(field, key);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    /** 부서 이름 (dept_code = departments.idx) */
    synchronized String deptName(String deptCode) {
        for (JsonElement e : arr("departments")) {
            if (str(e.getAsJsonObject(), "idx").equals(deptCode)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- 파일

    synchronized void putFile(String svc, String name, byte[] bytes) {
        files.put(svc + "/" + name, bytes);
    }

    /** 새 이름(내용과 순번의 MD5 + 원래 확장자)으로 저장하고 그 이름을 돌려준다 */
    synchronized String addFile(String svc, String oriName, byte[] bytes) {
        String ext = "";
        int dot = oriName.lastIndexOf('.');
        if (dot >= 0 && oriName.substring(dot + 1).matches("[A-Za-z0-9]{1,8}")) {
            ext = oriName.substring(dot);
        }
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            md5.update((svc + "/" + oriName + "/" + (++fileSeq) + "/").getBytes(StandardCharsets.UTF_8));
            md5.update(bytes);
            StringBuilder name = new StringBuilder();
            for (byte b : md5.digest()) {
                name.append(String.format("%02x", b & 0xff));
            }
            putFile(svc, name + ext, bytes);
            return name + ext;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized byte[] file(String svc, String name) {
        return files.get(svc + "/" + name);
    }

    synchronized List<String> fileNames(String svc) {
        List<String> names = new ArrayList<>();
        for (String key : files.keySet()) {
            if (key.startsWith(svc + "/")) {
                names.add(key.substring(svc.length() + 1));
            }
        }
        return names;
    }

    // ---------------------------------------------------------------- 도움 함수

    /** 문자열 값 (없거나 null 이면 "") */
    static String str(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** 전화번호 비교용: 숫자만 */
    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** 한 가지 색의 16x16 PNG */
    static byte[] png(int rgb) {
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, p = 0; y < size; y++) {
            raw[p++] = 0; // 필터 없음
            for (int x = 0; x < size; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0}; // 8비트 RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, body.length);
        out.write(t, 0, 4);
        out.write(body, 0, body.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
