/*
 * Works out an arrival window of earliest and latest date-time strings for a hotel stay. When a
 * latest check-in hour is given, hours up to 6 move to the morning after check-in, with the
 * earliest time at 23:59 on the check-in day. Later hours stay on the check-in day, with the
 * earliest time two hours before. Without that hour, the window depends on whether check-in is
 * today, in the past or in the future; checkOut is never read.
 */
package com.velratro.business.hotel.book;

import com.velratro.business.hotel.model.ArrivalTime;
import com.velratro.core.string.StringUtils;
import com.velratro.core.utils.DateUtils;

import java.util.Date;

/**
 * 根据入住日期(checkIn)及最晚到店时间推测最早和最晚到店时间
 */
public class CheckInDateEstimate {

    public static ArrivalTime  deduce(String checkIn,String checkOut,String latestcheckInTime) {
        String earliestCheckTime=null;
        if(StringUtils.isNotBlank(latestcheckInTime)){
            //去掉":00"取得小时数
            Integer hour = Integer.valueOf(latestcheckInTime.replace(":00",""));

            // For example, "02:00" gives hour 2, so the latest time is the next day at 02:00.
            // "20:00" gives hour 20, so the latest time is 20:00 on the check-in day and the
            // earliest is 18:00.
            if(hour <= 6){
                //小时为0-6时，最晚到店时间为入住次日该时刻，最早到店时间为入住当日23:59
                latestcheckInTime = DateUtils.toString(DateUtils.changeTime(DateUtils.parseDate(checkIn, "yyyy-MM-dd"),
                        "DAY",1),"yyyy-MM-dd")+" "+latestcheckInTime;
                earliestCheckTime = checkIn+" 23:59";
            }else {
                /**
                 * 小时大于6时，最晚到店时间为入住当日该时刻，最早到店时间为其前2小时
                 */
                latestcheckInTime = checkIn+" "+latestcheckInTime;
                earliestCheckTime=DateUtils.toString(DateUtils.changeTime(DateUtils.parseDate(latestcheckInTime,"yyyy-MM-dd HH"),
                        "HOUR",-2),"yyyy-MM-dd HH:mm");
            }
        }else {
            Integer diffDate = DateUtils.daysBetween(DateUtils.parseDate(DateUtils.toString("yyyy-MM-dd"),
                    "yyyy-MM-dd"),DateUtils.parseDate(checkIn,"yyyy-MM-dd"));
            Integer currentHour = DateUtils.hourInt();

            if(diffDate==0){
                // 1.入住日期为今天时，最早到店时间为当前时间+1小时的整点，若超过24点则为入住当日23:59
                if((currentHour+1)<24){
                    earliestCheckTime = DateUtils.toString(DateUtils.changeTime(new Date(),
                            "HOUR",1),"yyyy-MM-dd HH")+":00";
                }else {
                    earliestCheckTime = checkIn+" 23:59";
                }
                // 最晚到店时间为当前时间+3小时的整点，即最早到店时间后2小时
                latestcheckInTime = DateUtils.toString(DateUtils.changeTime(new Date(),
                        "HOUR",3),"yyyy-MM-dd HH")+":00";

            }else if(diffDate<0){
                //2.入住日期早于今天时，最早到店时间为入住当日23:59，最晚到店时间为次日03:00
                earliestCheckTime = checkIn+" 23:59";
                latestcheckInTime = DateUtils.toString(DateUtils.changeTime(DateUtils.parseDate(checkIn,
                        "yyyy-MM-dd"),"DAY",1),"yyyy-MM-dd")+" 03:00";
            }else if(diffDate > 0){
                //3.入住日期在今天之后时，到店时间为入住当日12:00到18:00
                earliestCheckTime = checkIn+" 12:00";
                latestcheckInTime = checkIn+" 18:00";
            }
        }

        return new ArrivalTime(earliestCheckTime,latestcheckInTime);
    }

}
