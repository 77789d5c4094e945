// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 에러 리포트 받기 (POST /api/Bug/Bug_insert, 포트 80).
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** JSON 본문을 받아 {"result":"success"} 로 답한다. JSON 객체가 아니면 400. */
final class ReportHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            JsonElement report = null;
            if ("POST".equals(ex.getRequestMethod())) {
                try {
                    report = JsonParser.parseString(new String(Http.body(ex), StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    report = null;
                }
            }
            if (report == null || !report.isJsonObject()) {
                Http.sendJson(ex, 400, "{\"result\":\"failed\"}");
                return;
            }
            Http.sendJson(ex, 200, "{\"result\":\"success\"}");
        } finally {
            ex.close();
        }
    }
}
