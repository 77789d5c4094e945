// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 FTD TCP 업로드 데몬 (FTP-UP).
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 1. C: UP=cpn=svc=fileSize=fileName  ->  S: UP=cpn=svc=SUCCESS (모르는 cpn/svc 면 FAILED)
 * 2. 조각마다 (패킷 크기, 마지막은 나머지) C: 바이트  ->  S: cpn=svc=SUCCESS
 * 3. 쉬고 S: cpn=svc=저장이름=SUCCESS
 */
final class UploadDaemon extends TcpDaemon {
    UploadDaemon(Store store, int port) throws IOException {
        super(store, port);
    }

    @Override
    void serve(InputStream in, OutputStream out) throws IOException {
        String request = readRequest(in);
        if (request == null) {
            return;
        }
        String[] h = request.split("=", 5);
        String cpn = h.length > 1 ? h[1] : "";
        String svc = h.length > 2 ? h[2] : "";
        long size;
        try {
            size = h.length == 5 && "UP".equals(h[0]) ? Long.parseLong(h[3]) : -1;
        } catch (NumberFormatException e) {
            size = -1;
        }
        if (size < 0 || h[4].isEmpty() || !store.knownCompany(cpn) || !store.knownService(svc)) {
            reply(out, "UP=" + cpn + "=" + svc + "=FAILED");
            return;
        }
        String fileName = h[4];
        reply(out, "UP=" + cpn + "=" + svc + "=SUCCESS");

        int packet = store.packetSize();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        byte[] chunk = new byte[packet];
        long remaining = size;
        while (remaining > 0) {
            int want = (int) Math.min(packet, remaining);
            int got = 0;
            while (got < want) {
                int n = in.read(chunk, got, want - got);
                if (n == -1) {
                    return; // 클라이언트가 끊음
                }
                got += n;
            }
            file.write(chunk, 0, want);
            remaining -= want;
            reply(out, cpn + "=" + svc + "=SUCCESS");
        }
        // 마지막 ack 와 붙지 않게 쉰다
        pause();
        String stored = store.addFile(svc, fileName, file.toByteArray());
        reply(out, cpn + "=" + svc + "=" + stored + "=SUCCESS");
    }
}
