/*
 * Ad placements a screen can ask for; NONE is the only value.
 */
package com.prilerel.quranforkids;

public enum AdPosition {
	NONE
}
