package com.brasara.inventa;

/**
 * This class does not need to hold any content.
 */
public class DataBindingTriggerClass {
}
