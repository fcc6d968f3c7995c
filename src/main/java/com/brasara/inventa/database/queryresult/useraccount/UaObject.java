package com.brasara.inventa.database.queryresult.useraccount;

/**
 * User Account Object, means Device (Collar) or Trap
 */
public interface UaObject extends SelectionData {
}
