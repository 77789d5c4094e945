package pro.lorvetra.bom.database.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.util.LogUtil;

/**
 * Realm 관리 클래스 (이름별 Realm 제공)
 */
public class RealmManager {
    private static final String TAG = "RealmManager";

    /**
     * 이름에 해당하는 Realm 가져오기
     * 이름마다 별도의 저장소를 사용한다 ex) 최근 검색어 : "RECENT_SEARCH"
     *
     * @param name : Realm 이름
     * @return Realm (오류 시 null)
     */
    public static Realm getInstance(String name) {
        // Returns null on any failure. Callers must check for null and close the Realm they get.
        try {
            // 앱 컨텍스트로 Realm 초기화 (이미 초기화된 경우 그대로 사용)
            Realm.init(MainApp.mContext);

            // Only the name is set, so each name gets its own Realm file with default settings.
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name(name)
                    .build();

            return Realm.getInstance(config);

        } catch (Exception e) {
            LogUtil.e(TAG, "Realm 가져오기 오류 : " + e.toString());
            return null;
        }
    }
}
