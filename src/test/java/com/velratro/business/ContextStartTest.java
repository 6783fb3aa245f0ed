package com.velratro.business;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.jupiter.api.Test;

import com.velratro.business.common.IApproveRuleBusiness;
import com.velratro.business.common.IBaseBusiness;
import com.velratro.business.common.IShoppingCrmComponentBusiness;
import com.velratro.business.crm.CrmApproveBusiness;
import com.velratro.business.crm.CrmPolicyBussiness;
import com.velratro.business.hotel.book.IHotelBookingBusiness;
import com.velratro.business.hotel.custom.factory.HotelBookCustom;
import com.velratro.business.hotel.custom.factory.HotelBookCustomFactory;
import com.velratro.business.hotel.order.IHotelCancelOrderApplyBusiness;
import com.velratro.business.hotel.order.IHotelManualOrderBusiness;
import com.velratro.business.hotel.order.IHotelOrderBusiness;
import com.velratro.business.hotel.query.IHotelQueryBusiness;
import com.velratro.business.pay.order.PrepayOrderBusiness;
import com.velratro.business.taxi.basics.TaxiBasicsBusiness;

class ContextStartTest {

	// Every business bean starts with each of its server fields (interfaces of com.velratro) wired.
	@Test
	void everyBusinessBeanHasItsServersInjected() throws Exception {
		Class<?>[] types = { IBaseBusiness.class, IShoppingCrmComponentBusiness.class, IApproveRuleBusiness.class,
				IHotelQueryBusiness.class, IHotelBookingBusiness.class, IHotelOrderBusiness.class,
				IHotelManualOrderBusiness.class, IHotelCancelOrderApplyBusiness.class, PrepayOrderBusiness.class,
				TaxiBasicsBusiness.class, CrmPolicyBussiness.class, CrmApproveBusiness.class };
		for (Class<?> type : types) {
			Object bean = TestContext.bean(type);
			for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (f.getType().isInterface() && f.getType().getName().startsWith("com.velratro.")
							&& !Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						assertNotNull(f.get(bean), c.getSimpleName() + "." + f.getName());
					}
				}
			}
		}
		assertNotNull(TestContext.bean("hotelBookCustom", Object.class));
		assertNotNull(HotelBookCustomFactory.getBussinessMode(HotelBookCustom.OA));
	}
}
