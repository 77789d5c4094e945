// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 FTD TCP 데몬 공통 부분 (접속 받기, 한 번에 쓰기).
package stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 틀 없는 TCP 프로토콜: 클라이언트는 응답 하나를 read(byte[패킷 크기]) 한 번으로 읽는다.
 * 그래서 응답마다 한 번에 쓰고 flush 하며, 앞 응답과 붙을 수 있는 응답 앞에서는 잠시 쉰다.
 */
abstract class TcpDaemon {
    /** 이어지는 두 응답 사이 쉬는 시간 (ms) */
    static final long PAUSE_MS = 300;

    final Store store;
    private final ServerSocket server;

    TcpDaemon(Store store, int port) throws IOException {
        this.store = store;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread accept = new Thread(this::acceptLoop, getClass().getSimpleName() + "-" + port);
        accept.setDaemon(true);
        accept.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                Thread worker = new Thread(() -> {
                    try (Socket s = socket) {
                        s.setSoTimeout(20000);
                        serve(s.getInputStream(), s.getOutputStream());
                        // 마지막 응답을 보낸 뒤 클라이언트가 닫을 때까지 기다린다
                        s.shutdownOutput();
                        while (s.getInputStream().read(new byte[256]) != -1) {
                            // 남은 것 버림
                        }
                    } catch (IOException e) {
                        // 끊긴 연결: 할 일 없음
                    }
                }, getClass().getSimpleName() + "-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // 닫힌 소켓이면 루프가 끝난다
            }
        }
    }

    /** 접속 하나 처리 */
    abstract void serve(InputStream in, OutputStream out) throws IOException;

    /** 처음 요청 (한 번 읽기, 최대 패킷 크기) */
    String readRequest(InputStream in) throws IOException {
        byte[] buf = new byte[store.packetSize()];
        int n = in.read(buf);
        return n <= 0 ? null : new String(buf, 0, n, StandardCharsets.UTF_8);
    }

    /** 응답 하나를 한 번에 쓰고 flush */
    static void reply(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    static void pause() {
        try {
            Thread.sleep(PAUSE_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
