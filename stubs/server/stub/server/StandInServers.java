// 서비스 서버의 대역(stand-in): 테스트와 시작(start)이 같은 JVM 안에서 띄우는 서버들 (SPS/BLD, FTD, 채팅 배지, 에러 리포트).
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * 이 기계의 루프백 주소에서만 듣는다.
 * - HTTPS 18443: SPS/BLD POST /v1/index.tbs, FTD POST /upLoad.tbs, 저장 파일 GET /files/svc/name
 * - HTTPS 3001: 채팅 GET /badgecount, HTTP 80: 에러 리포트 POST /api/Bug/Bug_insert
 * - TCP 18021 업로드 데몬, TCP 18022 다운로드 데몬
 * TLS 키 저장소: System property stub.keystore (기본 target/tls/server.p12, PKCS12),
 * 비밀번호 stub.keystore.password (기본 changeit).
 * 상태는 메모리에만 있고 seed.json (클래스패스 /stub/server/seed.json) 에서 채운다.
 */
public final class StandInServers {
    public static final int HTTPS_PORT = 18443;
    public static final int CHAT_PORT = 3001;
    public static final int REPORT_PORT = 80;
    public static final int UPLOAD_PORT = 18021;
    public static final int DOWNLOAD_PORT = 18022;
    /** SPS 가 알려주는 api/ftp/chat 주소 (스킴 없음) */
    public static final String HOST = "localhost:" + HTTPS_PORT;
    /** 파일 도메인 */
    public static final String DOMAIN = "https://" + HOST;

    private static final Store STORE = new Store();
    private static boolean started;

    private StandInServers() {
    }

    /** 모든 리스너를 한 번만 띄운다 (이 클래스 로더 안에서) */
    public static synchronized void start() {
        if (started) {
            return;
        }
        STORE.load();
        // HttpServer 의 dispatcher 스레드는 만든 스레드의 daemon 여부를 물려받는다:
        // daemon 스레드에서 띄워 서버들이 테스트/시작 JVM 의 종료를 막지 않게 한다
        final Exception[] failure = new Exception[1];
        Thread starter = new Thread(() -> {
            try {
                startListeners();
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("대역 서버 시작 실패", failure[0]);
        }
        started = true;
    }

    private static void startListeners() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });

        HttpsConfigurator tls = new HttpsConfigurator(sslContext());
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, HTTPS_PORT), 0);
        https.setHttpsConfigurator(tls);
        https.createContext("/v1/index.tbs", new ApiHandler(STORE));
        FileHandler files = new FileHandler(STORE);
        https.createContext("/upLoad.tbs", files);
        https.createContext("/files/", files);
        https.setExecutor(pool);
        https.start();

        HttpsServer chat = HttpsServer.create(new InetSocketAddress(loopback, CHAT_PORT), 0);
        chat.setHttpsConfigurator(tls);
        chat.createContext("/badgecount", new ChatBadgeHandler(STORE));
        chat.setExecutor(pool);
        chat.start();

        HttpServer report = HttpServer.create(new InetSocketAddress(loopback, REPORT_PORT), 0);
        report.createContext("/api/Bug/Bug_insert", new ReportHandler());
        report.setExecutor(pool);
        report.start();

        new UploadDaemon(STORE, UPLOAD_PORT);
        new DownloadDaemon(STORE, DOWNLOAD_PORT);
    }

    /** seed.json 에서 상태를 다시 채우고 저장 파일, 업로드를 비운다 */
    public static synchronized void reset() {
        STORE.load();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/tls/server.p12"))) {
            keyStore.load(in, password);
        }
        // 테스트 JVM 에 다른 TLS provider(Conscrypt)가 먼저 있어도 서버 쪽은 JDK 것을 쓴다.
        // JDK TLS 의 곡선 목록은 처음 쓸 때 한 번 만들어지는데, Robolectric 이 앞에 넣은 Conscrypt 는
        // 일부 곡선 파라미터를 거부하므로 그 동안만 Conscrypt 를 빼 둔다
        List<Provider> removed = new ArrayList<>();
        for (Provider provider : Security.getProviders()) {
            if (provider.getClass().getName().startsWith("org.conscrypt")) {
                removed.add(provider);
                Security.removeProvider(provider.getName());
            }
        }
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            context.createSSLEngine().getSupportedCipherSuites();
            return context;
        } finally {
            for (int i = 0; i < removed.size(); i++) {
                Security.insertProviderAt(removed.get(i), i + 1);
            }
        }
    }

    // ---------------------------------------------------------------- 테스트용 읽기

    /** 회원 (usr_id, usr_code, mbs_code 또는 customer_id 로 찾기) 복사본, 없으면 null */
    public static JsonObject member(String key) {
        synchronized (STORE) {
            JsonObject m = STORE.member(key);
            return m == null ? null : m.deepCopy();
        }
    }

    /** 회원(usr_code)의 device_token_id, 없으면 null */
    public static String tokenOf(String usrCode) {
        synchronized (STORE) {
            JsonObject m = STORE.memberBy("usr_code", usrCode);
            return m == null ? null : Store.str(m, "device_token_id");
        }
    }

    /** 저장된 파일 내용 복사본, 없으면 null */
    public static byte[] storedFile(String svc, String name) {
        byte[] bytes = STORE.file(svc, name);
        return bytes == null ? null : bytes.clone();
    }

    /** 서비스의 저장 파일 이름들 (저장 순서) */
    public static List<String> storedFiles(String svc) {
        return STORE.fileNames(svc);
    }

    // ---------------------------------------------------------------- 테스트용 바꾸기

    /** 회원 상태 ("Y" 활성, "N" 중지) */
    public static void setMemberStatus(String usrId, String status) {
        synchronized (STORE) {
            JsonObject m = STORE.member(usrId);
            if (m == null) {
                throw new IllegalArgumentException("no member " + usrId);
            }
            m.addProperty("status", status);
        }
    }

    /** 최신 앱 버전 (version.A) */
    public static void setLatestVersion(String version) {
        STORE.setLatestVersion(version);
    }

    /** 회원사 코드 (회원사가 바뀐 서버: 앱이 가진 코드를 모른다) */
    public static void setCompanyCode(String cpnCode) {
        synchronized (STORE) {
            STORE.company().addProperty("cpn_code", cpnCode);
        }
    }
}
