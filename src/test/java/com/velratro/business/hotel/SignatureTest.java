package com.velratro.business.hotel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.order.model.ManualOrderModel;
import com.velratro.core.utils.JsonMapper;
import com.velratro.hotel.orm.order.entity.OrderCustomer;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SignatureTest {
	private final JsonMapper json = JsonMapper.nonNullMapper();

	@Test
	void bookModelComesBackWhole() {
		BookModel book = new BookModel();
		book.setHotelNo("H1001");
		book.setCheckIn("2027-01-10");
		book.setCheckOut("2027-01-12");
		book.setRoomCount(2);
		book.setPaymentType("Prepay");
		book.setBreakfast("双早");
		String sign = BookModelSignature.encryptSign(book);
		assertNotEquals(json.toJson(book), sign);
		BookModel back = BookModelSignature.decryptSign(sign, BookModel.class);
		assertEquals(json.toJson(book), json.toJson(back));
		assertNull(BookModelSignature.decryptSign("not-a-signature", BookModel.class));
	}

	@Test
	void manualOrderModelComesBackWhole() {
		ManualOrderModel model = new ManualOrderModel();
		model.setCheckIn("2027-01-10");
		model.setBasePrice(300D);
		model.setSalePrice(360D);
		OrderCustomer customer = new OrderCustomer();
		customer.setDeptId("7");
		model.setCustomers(Arrays.asList(customer));
		String sign = ManualOrderModelSignature.encryptSign(model);
		ManualOrderModel back = ManualOrderModelSignature.decryptSign(sign, ManualOrderModel.class);
		assertEquals(json.toJson(model), json.toJson(back));
		assertEquals("7", back.getCustomers().get(0).getDeptId());
		assertNull(ManualOrderModelSignature.decryptSign("%%%", ManualOrderModel.class));
	}
}
