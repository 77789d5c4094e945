/*
 * Serializable holder for a single string field A, read and written through one getter and setter.
 */
package pro.lorvetra.bom.dto.network.bld;

import java.io.Serializable;

public class ResponseCommon_version implements Serializable {

    private String A;
    public String getA() {
        return A;
    }
    public void setA(String a) {
        this.A = a;
    }
}
