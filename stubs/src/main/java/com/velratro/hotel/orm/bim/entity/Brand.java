// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.bim.entity;

import java.io.Serializable;

public class Brand implements Serializable {

}
