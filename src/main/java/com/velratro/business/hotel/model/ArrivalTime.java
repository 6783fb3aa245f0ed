/*
 * Holds a guest's earliest and latest arrival times as plain strings. The only constructor
 * requires both values, and nothing checks their format or that earliest precedes latest.
 */
package com.velratro.business.hotel.model;

import java.io.Serializable;

/**
 * 到店时间
 *
 */
public class ArrivalTime implements Serializable {

    private static final long serialVersionUID = -4129939596408584136L;

    /**
     * 最晚到店时间
     */
    private String latestcheckInTime;
    /**
     * 最早到店时间
     */
    private String earliestCheckTime;

    /**
     * Takes the earliest time first and the latest second, the reverse of the field declaration
     * order, so swapped arguments compile silently.
     */
    public ArrivalTime(String earliestCheckTime, String latestcheckInTime) {
        super();
        this.earliestCheckTime = earliestCheckTime;
        this.latestcheckInTime = latestcheckInTime;
    }

    public String getLatestcheckInTime() {
        return latestcheckInTime;
    }

    public void setLatestcheckInTime(String latestcheckInTime) {
        this.latestcheckInTime = latestcheckInTime;
    }

    public String getEarliestCheckTime() {
        return earliestCheckTime;
    }

    public void setEarliestCheckTime(String earliestCheckTime) {
        this.earliestCheckTime = earliestCheckTime;
    }

}
