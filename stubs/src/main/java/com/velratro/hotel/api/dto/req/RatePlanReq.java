// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.req;

import java.io.Serializable;

public class RatePlanReq implements Serializable {

}
