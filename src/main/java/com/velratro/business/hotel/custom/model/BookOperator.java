/*
 * Holds the identity and department of the operator who placed a booking, as four mutable strings
 * that start null. It is serializable, and toString prints every field.
 */
package com.velratro.business.hotel.custom.model;

import java.io.Serializable;

/**
 * 预订时操作人信息
 *
 */
public class BookOperator implements Serializable {

    /**
     * Fixes the serialized form's version, so instances written earlier still deserialize while
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 3378810300137923655L;

    private String operatorId;
    private String operatorName;
    private String operatorDepId;
    private String operatorDepName;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorDepId() {
        return operatorDepId;
    }

    public void setOperatorDepId(String operatorDepId) {
        this.operatorDepId = operatorDepId;
    }

    public String getOperatorDepName() {
        return operatorDepName;
    }

    public void setOperatorDepName(String operatorDepName) {
        this.operatorDepName = operatorDepName;
    }

    @Override
    public String toString() {
        // String concatenation prints any unset field as the text null and does not fail.
        return "BookOperator [operatorId=" + operatorId + ", operatorName=" + operatorName + ", operatorDepId="
                + operatorDepId + ", operatorDepName=" + operatorDepName + "]";
    }
}
