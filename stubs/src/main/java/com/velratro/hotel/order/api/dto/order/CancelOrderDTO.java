// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.order;

import java.io.Serializable;

public class CancelOrderDTO implements Serializable {

}
