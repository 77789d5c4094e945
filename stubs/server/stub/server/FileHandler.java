// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 FTD HTTP 업로드(POST /upLoad.tbs)와 저장 파일(GET /files/...).
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 업로드: multipart/form-data 의 svcType, attachFile(filename), mbsCode, passData, dbName, cpnCode.
 * 답은 암호화하지 않은 JSON {retRes, svcType, retData{...}}. 파일은 TCP 업로드와 같은 저장소에 둔다.
 */
final class FileHandler implements HttpHandler {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Store store;

    FileHandler(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/upLoad.tbs")) {
                upload(ex);
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                download(ex, path.substring("/files/".length()));
            } else {
                Http.sendText(ex, 404, "not found");
            }
        } finally {
            ex.close();
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            Http.sendText(ex, 400, "multipart/form-data expected");
            return;
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        Map<String, String> fields = new HashMap<>();
        String[] fileName = new String[1];
        byte[][] fileBytes = new byte[1][];
        parse(Http.body(ex), boundary, fields, fileName, fileBytes);

        String svc = fields.containsKey("svcType") ? fields.get("svcType") : "";
        JsonObject retData = new JsonObject();
        boolean ok = fileBytes[0] != null && store.knownCompany(fields.get("cpnCode")) && store.knownService(svc);
        String stored = ok ? store.addFile(svc, fileName[0], fileBytes[0]) : "";
        retData.addProperty("retIdx", ok ? String.valueOf(store.fileNames(svc).size()) : "");
        retData.addProperty("retOriFName", ok ? fileName[0] : "");
        retData.addProperty("retEncFName", stored);
        retData.addProperty("retEncFSize", ok ? String.valueOf(fileBytes[0].length) : "");
        retData.addProperty("retThumEncFName", "");
        retData.addProperty("retThumEncFSize", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("retRes", ok ? "SUCCESS" : "FAILED");
        answer.addProperty("svcType", svc);
        answer.add("retData", retData);
        Http.sendJson(ex, 200, answer.toString());
    }

    /** multipart 본문 나누기: 글 part 는 fields 에, filename 이 있는 part 는 fileName/fileBytes 에 */
    private static void parse(byte[] body, String boundary, Map<String, String> fields, String[] fileName, byte[][] fileBytes) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            int headersEnd = indexOf(body, headEnd, start);
            if (headersEnd < 0) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + headEnd.length;
            int contentEnd = indexOf(body, next, contentStart);
            if (contentEnd < 0) {
                return;
            }
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (file.find()) {
                fileName[0] = file.group(1);
                fileBytes[0] = content;
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = contentEnd + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** GET /files/<svc>/<name> */
    private void download(HttpExchange ex, String svcAndName) throws IOException {
        int slash = svcAndName.indexOf('/');
        byte[] bytes = slash < 0 ? null : store.file(svcAndName.substring(0, slash), svcAndName.substring(slash + 1));
        if (bytes == null) {
            Http.sendText(ex, 404, "no such file");
            return;
        }
        String lower = svcAndName.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        Http.send(ex, 200, type, bytes);
    }
}
