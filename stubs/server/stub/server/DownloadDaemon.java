// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 FTD TCP 다운로드 데몬 (FTP-DW).
package stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 1. C: DW=cpn=svc=저장이름  ->  S: cpn=svc=fileSize=SUCCESS (모르는 cpn/svc/파일이면 cpn=svc=0=FAILED)
 * 2. 쉬고, 조각마다 (패킷 크기, 마지막은 나머지) 한 번에 쓰고 C 의 cpn=svc=SUCCESS 를 기다린다
 * 3. S: cpn=svc=저장이름=SUCCESS
 */
final class DownloadDaemon extends TcpDaemon {
    DownloadDaemon(Store store, int port) throws IOException {
        super(store, port);
    }

    @Override
    void serve(InputStream in, OutputStream out) throws IOException {
        String request = readRequest(in);
        if (request == null) {
            return;
        }
        String[] h = request.split("=", 4);
        String cpn = h.length > 1 ? h[1] : "";
        String svc = h.length > 2 ? h[2] : "";
        byte[] bytes = h.length == 4 && "DW".equals(h[0]) && store.knownCompany(cpn) && store.knownService(svc)
                ? store.file(svc, h[3]) : null;
        if (bytes == null) {
            reply(out, cpn + "=" + svc + "=0=FAILED");
            return;
        }
        String name = h[3];
        reply(out, cpn + "=" + svc + "=" + bytes.length + "=SUCCESS");
        // 첫 조각(또는 0바이트 파일의 마지막 응답)과 붙지 않게 쉰다
        pause();

        int packet = store.packetSize();
        byte[] ack = new byte[packet];
        for (int off = 0; off < bytes.length; off += packet) {
            out.write(bytes, off, Math.min(packet, bytes.length - off));
            out.flush();
            int n = in.read(ack);
            if (n == -1 || !new String(ack, 0, n, StandardCharsets.UTF_8).endsWith("=SUCCESS")) {
                return; // 클라이언트가 끊었거나 FAILED
            }
        }
        reply(out, cpn + "=" + svc + "=" + name + "=SUCCESS");
    }
}
