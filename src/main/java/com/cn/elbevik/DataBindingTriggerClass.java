/*
 * Empty public class with no fields, methods or constructors of its own.
 */
package com.cn.elbevik;

public class DataBindingTriggerClass {
}
