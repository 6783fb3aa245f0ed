/*
 * Collects every Spring bean that implements IHotelBookCustom when the context is injected and
 * indexes it by the code it reports, so static callers can fetch an implementation by enum. The
 * map is static and is rebuilt on each injection, so lookups made before that injection hit a null
 * map and throw.
 */
package com.velratro.business.hotel.custom.factory;

import com.velratro.business.hotel.custom.IHotelBookCustom;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class HotelBookCustomFactory implements ApplicationContextAware {

    private static Map<HotelBookCustom, IHotelBookCustom> bisinessBeanMap;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // 将所有业务模型对象集中在一起备用
        Map<String, IHotelBookCustom> map = applicationContext.getBeansOfType(IHotelBookCustom.class);
        // The map is created before the empty check, so a context with no beans still gives an
        // empty map rather than null.
        bisinessBeanMap = new HashMap<>();
        if (map == null || map.isEmpty()) {
            return;
        }
        for (String key : map.keySet()) {
            // If several beans report the same code, the one iterated last wins.
            bisinessBeanMap.put(map.get(key).getCode(), map.get(key));
        }
    }


    public static <T extends IHotelBookCustom> T getBussinessMode(HotelBookCustom code) {
        // The cast is unchecked, and a code that no bean reports returns null.
        return (T) bisinessBeanMap.get(code);
    }


}
