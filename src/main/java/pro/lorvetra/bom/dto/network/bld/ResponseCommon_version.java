package pro.lorvetra.bom.dto.network.bld;

import java.io.Serializable;

/**
 * Version wrapper shared by several responses; its single field mirrors a response key literally
 * named A.
 */
public class ResponseCommon_version implements Serializable {

    private ResponseCommon_version_A A;
    public ResponseCommon_version_A getA() {
        return A;
    }
    public void setA(ResponseCommon_version_A a) {
        this.A = a;
    }
}
