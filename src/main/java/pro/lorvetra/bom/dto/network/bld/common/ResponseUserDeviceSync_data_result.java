package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * Device Sync 결과 (app2bld.user.deviceSync)
 */
public class ResponseUserDeviceSync_data_result implements Serializable {
}
