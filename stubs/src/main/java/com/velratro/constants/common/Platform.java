// Stand-in for the maker's shared constants module (com.velratro.constants), which can't be had.
package com.velratro.constants.common;

public enum Platform {
	PC, APP, H5, CC
}
