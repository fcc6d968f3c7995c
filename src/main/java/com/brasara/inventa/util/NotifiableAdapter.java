/*
 * Contract for adapters that accept a replacement list of items.
 */
package com.brasara.inventa.util;

import java.util.List;

public interface NotifiableAdapter<T extends List> {

    void submitList(T list);

}
