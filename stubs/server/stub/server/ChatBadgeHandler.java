// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 채팅 서버의 배지 수 (GET /badgecount, 포트 3001).
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;

/** 회원(mbs_code)의 안 읽은 채팅 메시지 수. 암호화하지 않는다. */
final class ChatBadgeHandler implements HttpHandler {
    private final Store store;

    ChatBadgeHandler(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String mbsCode = "";
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("mbs_code=")) {
                        mbsCode = URLDecoder.decode(pair.substring("mbs_code=".length()), "UTF-8");
                    }
                }
            }
            JsonObject answer = new JsonObject();
            JsonObject result = new JsonObject();
            synchronized (store) {
                JsonObject m = store.memberBy("mbs_code", mbsCode);
                answer.addProperty("status", m != null ? "200" : "404");
                answer.addProperty("message", m != null ? "ok" : "unknown member");
                result.addProperty("badge_count", m != null ? String.valueOf(m.getAsJsonArray("chat_unread").size()) : "0");
            }
            answer.add("result", result);
            Http.sendJson(ex, 200, answer.toString());
        } finally {
            ex.close();
        }
    }
}
