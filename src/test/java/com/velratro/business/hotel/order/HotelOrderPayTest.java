/*
 * Pays or guarantees orders by credit card in two steps. paySkip returns the guarantee page data
 * and a signed BookModel. doPay takes a new model carrying only that signature plus card details,
 * and the amount checked is the signed one, not one sent from the client. doPay's status "00000"
 * sets the order's payStatus to 1, while "10001" leaves it at 0. paySkip refuses unknown,
 * confirmed and already-paid orders.
 */
package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.hotel.BookModelSignature;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.order.exception.OrderPayException;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.hotel.order.api.dto.req.CreditCardReq;
import com.velratro.hotel.orm.order.entity.OrderDetail;

/** Paying or guaranteeing an order by credit card. */
class HotelOrderPayTest {
	private final IHotelOrderBusiness business = TestContext.bean(IHotelOrderBusiness.class);

	/**
	 * Copies only the signature from the paySkip result and adds a card, so the amount comes from
	 * the signed model.
	 */
	private static BookModel submitted(Map<String, Object> paySkip, String cardNumber) {
		BookModel book = new BookModel();
		book.setSignature(((BookModel) paySkip.get("bookModel")).getSignature());
		CreditCardReq card = new CreditCardReq();
		card.setNumber(cardNumber);
		card.setHolderName("王五");
		book.setCreditCard(card);
		return book;
	}

	private static CrmEmployee employee() {
		CrmEmployee e = new CrmEmployee();
		e.setId(3L);
		e.setName("王五");
		return e;
	}

	@Test
	void paySkip() throws Exception {
		// An ELONG self-pay order with a 300 guarantee goes to the guarantee page, and its total
		// rate is the guarantee amount.
		Map<String, Object> map = business.paySkip(OrderFixture.order("ELONG", "SelfPay", 300.0));
		assertEquals("/hotel/book/hotel-book-guarantee", map.get("url"));
		assertEquals("高级大床房", map.get("roomName"));
		assertEquals(300.0, ((BookModel) map.get("bookModel")).getTotalRate());
	}

	@Test
	void doPay() throws Exception {
		String no = OrderFixture.order("ELONG", "SelfPay", 300.0);
		// a correctly signed amount other than the 300 guarantee due is refused
		BookModel cheap = (BookModel) business.paySkip(no).get("bookModel");
		cheap.setGuaranteeRate(0.01);
		// The old signature is cleared first, so encryptSign signs a model whose signature field
		// is null.
		cheap.setSignature(null);
		cheap.setSignature(BookModelSignature.encryptSign(cheap));
		// The signature is valid but the amount is not the 300 due, so the status is "10001" and
		// payStatus stays 0.
		assertEquals("10001", business.doPay(submitted(Map.of("bookModel", cheap), "4111111111111111"), employee()).getStatus());
		assertEquals(0, OrderFixture.find(no).getPayStatus());
		// A fresh paySkip gives an untampered signature, which yields "00000" and payStatus 1.
		assertEquals("00000", business.doPay(submitted(business.paySkip(no), "4111111111111111"), employee()).getStatus());
		assertEquals(1, OrderFixture.find(no).getPayStatus());
	}

	@Test
	void payRules() throws Exception {
		// An unknown order number is refused.
		assertThrows(OrderPayException.class, () -> business.paySkip("H0"));
		// a confirmed order cannot be paid, nor a paid one again
		assertThrows(OrderPayException.class, () -> business.paySkip("H20240301100001"));
		// The paid state is set through updateOrder, because changing the read copy alone does not
		// change the stored order.
		String paid = OrderFixture.order("ELONG", "SelfPay", null);
		OrderDetail order = OrderFixture.find(paid);
		order.setPayStatus(1);
		business.updateOrder(order);
		assertThrows(OrderPayException.class, () -> business.paySkip(paid));
		// only ELONG orders are sent to the guarantee page
		assertTrue(business.paySkip(OrderFixture.order("VELRATRO", "Prepay", null)).isEmpty());
		// without guarantee the whole sale price is due
		assertEquals(600.0, ((BookModel) business.paySkip(OrderFixture.order("ELONG", "Prepay", null)).get("bookModel")).getTotalRate());
		// nothing signed, nothing paid
		assertNull(business.doPay(new BookModel(), employee()));
	}
}
