// Stand-in for the maker's shared constants module (com.velratro.constants), which can't be had.
package com.velratro.constants.approve;

public enum ApproveModule {
	HOTEL
}
