/*
 * Concrete Dummyable with nothing added; its dummy flag starts false.
 */
package com.brasara.inventa.util;

public class Dummy extends Dummyable {
}
